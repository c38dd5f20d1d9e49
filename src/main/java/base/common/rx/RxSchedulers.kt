/*
 * Supplies compose transformers that choose where upstream work runs and where results are
 * delivered.
 */
package base.common.rx

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Transformers that move the work to the io threads and the results to the main thread. */
object RxSchedulers {
    /**
     * subscribeOn moves the subscription and upstream work onto the io pool; observeOn then hands
     * each emission to the main thread.
     */
    fun <T> ioToMain(): ObservableTransformer<T, T> = ObservableTransformer { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }

    fun <T> io(): ObservableTransformer<T, T> = ObservableTransformer { it.subscribeOn(Schedulers.io()) }

    fun <T> main(): ObservableTransformer<T, T> = ObservableTransformer { it.observeOn(AndroidSchedulers.mainThread()) }
}

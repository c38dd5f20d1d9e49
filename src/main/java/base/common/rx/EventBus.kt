/*
 * Routes posted objects to the observers that asked for their class.
 */
package base.common.rx

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** The app's one event bus: what is posted reaches every observer of its class. */
object EventBus {
    /**
     * PublishSubject keeps nothing, so a late observer misses earlier posts; toSerialized lets
     * several threads post at once.
     */
    private val bus = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) = bus.onNext(event)

    fun <T> observe(type: Class<T>): Observable<T> = bus.ofType(type)
}

/*
 * Shows one native ad for a single slot, from either the Facebook Audience Network SDK or AdMob,
 * inside a FrameLayout, with a shared NativeAdManager doing the loading. Construction reads the
 * XML attributes, settles ids and cache time from the slot config, and subscribes to EventBus
 * loaded and clicked events for this slot. A fetch asks the manager to load, and the matching
 * AdLoadedEvent picks the network, fills a reusable ad view and swaps it in as the only child.
 * While the view is attached and its host lifecycle is started, a timer forces a new request every
 * cacheTime milliseconds, and Callback hears of the first shown ad and of clicks.
 */
package com.evbebex.ad.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.annotation.UiThread
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import base.common.rx.EventBus
import base.common.rx.RxSchedulers
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeBannerAd
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.evbebex.ad.R
import com.evbebex.ad.event.AdClickedEvent
import com.evbebex.ad.event.AdInflateEvent
import com.evbebex.ad.event.AdLoadedEvent
import com.evbebex.ad.manager.NativeAdManager
import com.evbebex.ad.model.AdSlotInfo
import com.evbebex.ad.util.Helper
import com.evbebex.ad.util.RateLimiter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.math.max

class NativeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?=null, defStyle:Int=0
) : FrameLayout(context, attrs,defStyle) ,LifecycleObserver{

    /**
     * Required: initAttrs throws IllegalArgumentException when slot_id is missing. It is both the
     * manager key and the filter for every EventBus event.
     */
    private lateinit var slotId:String
    /**
     * -1 means no layout for this network. fetchAd then tells the manager not to want that
     * network, and handleLoadedEvent ignores its events.
     */
    @LayoutRes
    private var admobLayout:Int=-1
    @LayoutRes
    private var facebookLayout:Int=-1

    /**
     * Events carrying a high id fill the same view as the plain id of that network, and they set
     * isLoadedHigh.
     */
    private var admobHighId:String=""
    private var facebookHigId:String=""

    private var admobId:String=""
    private var facebookId:String=""
    /**
     * Milliseconds once set; -1 means the attribute was absent and init takes the manager's value.
     * Example: cache_time=30 becomes 30000.
     */
    private var cacheTime:Long=-1
    private var isAutoRequest=false
    private var isAutoRefresh=true
    /**
     * Time of the last fetch, used to delay the first refresh tick so it comes cacheTime + 1s
     * after that fetch.
     */
    private var lastFetchTime=0L
    /**
     * Refresh never starts until fetchAd or requestForce has run at least once.
     */
    private var isFetched=false
    private var isCircleIcon=false
    private var isBanner=false
    private var isFacebookPriority=false
    /**
     * Set from each accepted event; while an ad is shown, a high-value one blocks later non-high
     * events.
     */
    private var isLoadedHigh =false

    private var adLoadedDisposable: Disposable?=null
    private var adClickedDisposable: Disposable?=null
    private var refreshDisposable: Disposable?=null

    /**
     * Compared by identity, so a repeated event for the same ad only refills the view instead of
     * replacing it.
     */
    private var currentAd:Any?=null

    private var callback:Callback?=null

    /**
     * When set, any loaded event is dropped while currentShowId is non-null. Only a click or a
     * refresh tick clears it.
     */
    private var isOneShow =false

    //当前显示的广告来自的ID，没有广告是为null
    private var currentShowId:String?=null

    private var nativeAdmobView:NativeAdmobView?=null
    private var nativeFbAdView: NativeFbAdView?=null
    private var nativeBannerFbView:NativeBannerFbView?=null

    /**
     * View with this id is removed from the parent when the first ad is inflated.
     */
    private var placeHolderId=-1

    private var isFirstInflateAd = true

    private var isFullLayout =false

    /**
     * Checked on the EventBus thread before the switch to main. Returning false drops the loaded
     * event, and null lets every event through.
     */
    var predicate:(()->Boolean)?=null

    /**
     * Lazy, so the first access in init comes after initAttrs and sees the attribute values. With
     * cacheTime still -1 there, no RateLimiter is passed, and the manager's cache time is read
     * only afterwards.
     */
    protected val adManager: NativeAdManager by lazy{
        NativeAdManager.getInstance(
            slotId,
            admobId,
            facebookId,
            admobHighId,
            facebookHigId,
            isBanner,
            if (cacheTime >=0) RateLimiter(cacheTime, TimeUnit.MILLISECONDS) else null
        )
    }

    /**
     * Falls back to the ids from the attributes when the manager has no slot config; AdIds takes
     * the Facebook ids before the AdMob ones.
     */
    protected val slodModel:AdSlotInfo by lazy{
        adManager.getAdSlotConfig()?: AdSlotInfo(
            slotId,
            null,
            AdSlotInfo.AdIds(facebookId,admobId,facebookHigId,admobHighId)
        )
    }

    /**
     * initAttrs must run first because both lazy properties read the fields it sets.
     */
    init {
        initAttrs(attrs)
        init(context)
    }

    private fun init(context: Context) {
        // The config ids replace the attribute ids, so event matching uses them. The high ids keep
        // their attribute values.
        admobId = slodModel.adIds.admobId
        facebookId = slodModel.adIds.fbId
        if (cacheTime==-1L){
            cacheTime = adManager.getCacheTime()
        }
        // Subscribing here lets the view see loaded events even before it is attached.
        registerEvent()
        if (isAutoRequest){
            fetchAd()
        }
    }

    private fun initAttrs(attrs: AttributeSet?) {
        val ta= context.obtainStyledAttributes(attrs, R.styleable.NativeView)
        slotId=ta.getString(R.styleable.NativeView_slot_id)?:throw IllegalArgumentException("")
        admobLayout=ta.getResourceId(R.styleable.NativeView_admob_layout,-1)
        facebookLayout=ta.getResourceId(R.styleable.NativeView_facebook_layout,-1)
        admobId=ta.getString(R.styleable.NativeView_admob_id)?:""
        facebookId=ta.getString(R.styleable.NativeView_facebook_id)?:""
        admobHighId=ta.getString(R.styleable.NativeView_admob_high_id)?:""
        facebookHigId=ta.getString(R.styleable.NativeView_facebook_high_id)?:""

        isBanner = ta.getBoolean(R.styleable.NativeView_is_banner,false)
        cacheTime = ta.getInt(R.styleable.NativeView_cache_time, -1).toLong()
        // The attribute is in seconds and is stored in milliseconds.
        if (cacheTime!= -1L)cacheTime *=1000L
        isAutoRequest=ta.getBoolean(R.styleable.NativeView_auto_request,false)
        isAutoRefresh = ta.getBoolean(R.styleable.NativeView_auto_refresh,true)
        isCircleIcon = ta.getBoolean(R.styleable.NativeView_circle_icon,false)
        isFullLayout = ta.getBoolean(R.styleable.NativeView_full_layout,false)
        placeHolderId=ta.getResourceId(R.styleable.NativeView_holder_id,-1)
        isFacebookPriority=ta.getBoolean(R.styleable.NativeView_facebook_priority,false)
        isOneShow = ta.getBoolean(R.styleable.NativeView_one_show,false)
        ta.recycle()
    }

    val admobAd:UnifiedNativeAd?
        get() = adManager.getAdmobAd()

    val fbAd: NativeAd?
        get() = adManager.getFbAd()

    val fbBannerAd:NativeBannerAd?
        get() = adManager.getFbBannerAd()

    val isHasLoaded:Boolean
        get() = adManager.hasLoadedAd()

    fun preloadAd(isForce:Boolean=false){
        adManager.preloadAd(isForce)
    }

    /**
     * Passes whether each network has a layout, so the manager loads only networks this view can
     * show.
     */
    fun fetchAd(){
        isFetched=true
        lastFetchTime = System.currentTimeMillis()
        adManager.fetchAd(facebookLayout!=-1,admobLayout!=-1)
    }

    fun requestForce(){
        isFetched=true
        lastFetchTime = System.currentTimeMillis()
        adManager.requestForce()
    }

    /**
     * Registering as an observer routes ON_START/ON_STOP to starting and stopping the refresh
     * timer. A missing lifecycle just skips this.
     */
    private fun registerLifecycler(){
        try {
            lifecycle?.addObserver(this)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    private fun unregisterLifecycler(){
        try {
            lifecycle?.removeObserver(this)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Each subscription is created only when absent or disposed, so attaching again after a detach
     * resubscribes without doubling.
     */
    private fun registerEvent(){
        if (adLoadedDisposable==null||adLoadedDisposable?.isDisposed==true){
            adLoadedDisposable = EventBus.observe(AdLoadedEvent::class.java)
                .filter {
                    (predicate?.invoke()?:true)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .filter {
                    it.slotId ==slotId
                }
                .subscribe({
                    handleLoadedEvent(it)
                },{})
        }

        // Taps on this slot's ad clear the shown state and reach the callback.
        if (adClickedDisposable==null|| adClickedDisposable?.isDisposed==true){
            adClickedDisposable = EventBus.observe(AdClickedEvent::class.java)
                .compose(RxSchedulers.ioToMain())
                .observeOn(AndroidSchedulers.mainThread())
                .filter {
                    it.slotId ==slotId
                }
                .subscribe({
                    handleClickedEvent(it)
                },{})
        }
    }

    private fun unregisterEvent(){
        adLoadedDisposable?.run {
            if (!isDisposed){
                dispose()
            }
        }

        adClickedDisposable?.run {
            if (!isDisposed){
                dispose()
            }
        }
    }

    /**
     * With nothing shown, every event for this slot is accepted. With an ad shown, one-show mode,
     * high-over-normal and the Facebook priority rule can each reject it.
     */
    private fun handleLoadedEvent(event:AdLoadedEvent){
        if (currentShowId !=null){
            if (isOneShow){
                return
            }
            if (isLoadedHigh&&!event.isHigh){//如果前面的广告是高价的，而现在的则不是高价的
                return
            }
            //如果现在在显示facebook广告，而新的广告为admob广告的话，不加载
            if (isFacebookPriority&&currentShowId==facebookId&&event.adId==admobId){
                return
            }
        }
        try {
            // Recorded before the layout check, so the flag changes even when the event is then
            // ignored.
            isLoadedHigh=event.isHigh
            // Facebook events fill the banner or the full native view depending on is_banner.
            // AdMob events fill the AdMob view, and unknown ids do nothing.
            when (event.adId) {
                facebookId, facebookHigId -> {
                    //不加载，则直接退出
                    if (facebookLayout == -1) {
                        return
                    }
                    if (isBanner) {
                        fillFbNativeBanner()
                    } else {
                        fillFbNative()
                    }
                }
                admobId, admobHighId -> {
                    //不加载，则直接退出
                    if (admobLayout == -1) {
                        return
                    }
                    fillAdmobNative()
                }
                else -> {

                }
            }
        }catch (e:Exception){
            //inflate view失败
        }
    }

    /**
     * Clearing the shown id lets the next loaded event replace the ad, even in one-show mode.
     */
    private fun handleClickedEvent(event:AdClickedEvent){
        currentShowId =null//当前不是显示中
        callback?.onClickedAd()
    }


    /**
     * Example: with cacheTime 30000 and a fetch 10000 ms ago, the first tick waits
     * 30000+1000-10000 = 21000 ms, and max clamps the delay to 0 for an older fetch. Later ticks
     * come every cacheTime. A tick that passes shouldFetch clears the shown id and forces a
     * request.
     */
    private fun startRefresh(){
        if (refreshDisposable?.isDisposed==false){
            return
        }
        if (!isFetched){
            return
        }
        if (isAutoRefresh&&cacheTime>0){
            refreshDisposable = Observable.interval(
                max(cacheTime+1000- (System.currentTimeMillis()-lastFetchTime),0L),
                cacheTime,
                TimeUnit.MILLISECONDS,
                AndroidSchedulers.mainThread())
                .filter {
                    shouldFetch()
                }
                .subscribe({
                    currentShowId =null
                    requestForce()
                },{

                })
        }
    }

    /**
     * Only stops a live timer. startRefresh then creates a fresh one, since a disposed handle no
     * longer blocks it.
     */
    private fun stopRefresh(){
        if (refreshDisposable?.isDisposed==false){
            refreshDisposable?.dispose()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onLifecycleStart(){
        startRefresh()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onLifecycleStop(){
        stopRefresh()
    }

    /**
     * The parent is preferred over the context. With neither a LifecycleOwner, this is null, and
     * attach/detach alone drive refresh.
     */
    private val lifecycle: Lifecycle?
        get() = when {
            parent is LifecycleOwner -> {
                (parent as LifecycleOwner).lifecycle
            }
            context is LifecycleOwner -> {
                (context as LifecycleOwner).lifecycle
            }
            else -> {
                null
            }
        }

    /**
     * Resubscribes and restarts refresh, since detaching disposed both.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        registerEvent()
        startRefresh()
        registerLifecycler()
    }

    override fun onDetachedFromWindow() {
        stopRefresh()
        unregisterEvent()
        unregisterLifecycler()
        super.onDetachedFromWindow()
    }

    /**
     * Refresh needs the view attached and the host at least RESUMED. Without a lifecycle,
     * screen-on is used instead, and any exception counts as no.
     */
    private fun shouldFetch():Boolean {
        return try {
            if (!ViewCompat.isAttachedToWindow(this)) {
                false
            } else if (context == null) {
                false
            } else {
                lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED)
                    ?: Helper.isScreenOn(context)
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Only a loaded, non-invalidated ad is shown. The same ad just refills the existing view, and
     * a new one replaces all children before the view is filled and recorded.
     */
    private fun fillFbNative() {
        //Facebook
        val facebookAd = fbAd
        if (facebookAd == null ||facebookAd.isAdInvalidated) return
        if (!facebookAd.isAdLoaded){
            return
        }
        val adView = getFbView()?:return
        if (currentAd == facebookAd){
            adView.fillAd(facebookAd)
            return
        }
        removeAllViews()
        desotryAd()
        // full_layout stretches the ad view to this frame; otherwise it wraps its content.
        if (isFullLayout){
            addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }else{
            addView(adView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        adView.fillAd(facebookAd)
        currentAd = facebookAd
        // Set to the plain Facebook id even when the event came from the high id.
        currentShowId =facebookId
        onPostInflateAdView(adView,currentAd!!)
    }

    /**
     * Same flow as fillFbNative, but for the banner ad and the banner view.
     */
    private fun fillFbNativeBanner() {
        //Facebook
        val facebookAd = fbBannerAd
        if (facebookAd == null ||facebookAd.isAdInvalidated) return
        if (!facebookAd.isAdLoaded){
            return
        }
        val adView = getBannerFbView()?:return
        if (currentAd == facebookAd){
            adView.fillAd(facebookAd)
            return
        }
        removeAllViews()
        desotryAd()
        if (isFullLayout){
            addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }else{
            addView(adView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        adView.fillAd(facebookAd)
        currentAd = facebookAd
        currentShowId =facebookId
        onPostInflateAdView(adView,currentAd!!)
    }


    /**
     * AdMob ad needs only to be non-null; no loaded or invalidated check applies here.
     */
    private fun fillAdmobNative(){
        val ad = admobAd
        if (ad == null) return
        val admobView = getAdmobView()?:return

        if (currentAd ==ad){
            admobView.fillAd(ad,isCircleIcon)
            return
        }
        removeAllViews()
        desotryAd()
        if (isFullLayout){
            addView(admobView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }else{
            addView(admobView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        admobView.fillAd(ad,isCircleIcon)
        currentAd =ad
        currentShowId =admobId

        onPostInflateAdView(admobView,currentAd!!)
    }

    /**
     * Created once with the configured layout and reused for every later ad.
     */
    private fun getBannerFbView(): NativeBannerFbView? {
        if (nativeBannerFbView==null&&facebookLayout!=0){
            nativeBannerFbView = NativeBannerFbView(context,facebookLayout,slodModel)
        }
        return nativeBannerFbView
    }

    private fun getFbView(): NativeFbAdView? {
        if (nativeFbAdView==null&&facebookLayout!=0){
            nativeFbAdView = NativeFbAdView(context,facebookLayout,slodModel)
        }
        return nativeFbAdView
    }

    private fun getAdmobView(): NativeAdmobView? {
        if (nativeAdmobView==null&&admobLayout!=0){
            nativeAdmobView = NativeAdmobView(context,admobLayout,slodModel )
        }
        return nativeAdmobView
    }

    private fun desotryAd(){

    }

    /**
     * Destroys the held ad through its SDK type. Any other type is left alone.
     */
    private fun destoryCurrentAd(){
        when(currentAd){
            is NativeAdBase->{
                (currentAd as? NativeAdBase)?.destroy()
            }
            is UnifiedNativeAd->{
                (currentAd as? UnifiedNativeAd)?.destroy()
            }
            else ->{

            }
        }

    }

    fun setCallback(callback:Callback?){
        this.callback =callback
    }

    /**
     * On the first inflate only, fires onFirstShowAd and removes the placeholder. Every inflate
     * posts AdInflateEvent with the first-inflate flag, which is then cleared.
     */
    @UiThread
    protected fun onPostInflateAdView(view:View,ad:Any){
        if (isFirstInflateAd){
            callback?.onFirstShowAd()
            if (placeHolderId!=-1){
                replaceHolderView()
            }
        }
        EventBus.post(AdInflateEvent(slotId, currentShowId!!,isFirstInflateAd))
        isFirstInflateAd=false
    }

    /**
     * Looks the placeholder up through the parent and removes it from that parent. Errors are only
     * printed.
     */
    private fun replaceHolderView(){
        try {
            val parent =parent
            if (parent is ViewGroup){
                val p = parent.findViewById<View>(placeHolderId)
                if (p!=null){
                    parent.removeView(p)
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }


    /**
     * When the current banner view is absent or detached, the new one is just stored for later
     * ads. Otherwise it replaces the children at once and is filled if a banner ad is available.
     */
    @Deprecated("")
    fun setFbBannerView(nativeBannerFbView: NativeBannerFbView){
        try {
            nativeBannerFbView.setSlodModel(slodModel)
            if (this.nativeBannerFbView==null||this.nativeBannerFbView?.parent==null){
                this.nativeBannerFbView =nativeBannerFbView
            }else{
                removeAllViews()
                this.nativeBannerFbView =nativeBannerFbView
                val facebookAd = fbBannerAd
                if (facebookAd!=null ){
                    addView(nativeBannerFbView)
                    nativeBannerFbView.fillAd(facebookAd)
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Drops the callback and predicate, tears down the AdMob view and removes the children.
     * EventBus subscriptions and the timer end only on detach.
     */
    fun destory(){
        callback=null
        predicate=null
        nativeAdmobView?.destory()
        nativeAdmobView=null
        removeAllViews()
    }

    /**
     * Both methods are called on the main thread, from onPostInflateAdView and the clicked-event
     * subscription.
     */
    interface Callback{
        fun onFirstShowAd()
        fun onClickedAd()
    }

}

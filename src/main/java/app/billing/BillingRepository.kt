package app.billing

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Connects to Google Play Billing, loads the details of the remove-ad SKU and
 * tracks whether a purchase has been made.
 */
class BillingRepository private constructor(private val application: Application, val publicKey: String) :
  PurchasesUpdatedListener, BillingClientStateListener {

  /**
   * Set only by instantiateAndConnectToPlayBillingService, so any use before
   * startDataSourceConnections throws UninitializedPropertyAccessException.
   */
  private lateinit var playStoreBillingClient: BillingClient

  // SharedPreferences caching the SKU details
  val sp: SharedPreferences by lazy { application.getSharedPreferences("BILLING", Context.MODE_PRIVATE) }
  /**
   * Creating the editor here forces the lazy sp during construction, and this one editor is reused
   * for every write.
   */
  val spEdit: SharedPreferences.Editor = sp.edit()

  // LiveData for SkuDetails of inapp SKUs
  val _inappSkuDetailsListLiveData = MutableLiveData<List<SkuDetails>>()

  // LiveData telling whether a non-consumable purchase exists
  private val _purchaseLiveData = MutableLiveData<Boolean>()
  val purchaseLiveData: LiveData<Boolean> = _purchaseLiveData

  // set when the connection was ended on purpose, so no reconnect is attempted
  private var isDesotry = false

  val inappSkuDetailsListLiveData: LiveData<List<SkuDetails>>
    get() {
      // Falls back to the cached JSON only while no live value exists. The rebuilt list holds at
      // most one entry.
      if (_inappSkuDetailsListLiveData.value == null) {
        val cachedPremiumCarSkuDetails = sp.getString(PURCHASE_KEY, null)
        if (cachedPremiumCarSkuDetails != null) {
          _inappSkuDetailsListLiveData.setValue(listOf(SkuDetails(cachedPremiumCarSkuDetails)))
        }
      }
      return _inappSkuDetailsListLiveData
    }

  /**
   * Keeps the purchased items with a valid signature and acknowledges the
   * non-consumable ones.
   */
  private fun processPurchases(purchasesSet: Set<Purchase>) = CoroutineScope(Job().plus(Dispatchers.IO)
  ).launch {
    // purchases with a valid signature
    val purchases = HashSet<Purchase>(purchasesSet.size)

    Log.d(TAG, "processPurchases newBatch content $purchasesSet")
    for (purchase in purchasesSet) {
      val purchaseState = "purchaseState-->" + purchase.purchaseState
      when (purchase.purchaseState) {
        Purchase.PurchaseState.PURCHASED -> {
          if (isSignatureValid(purchase)) {
            purchases.add(purchase)
          }
        }
        Purchase.PurchaseState.PENDING -> {
          Log.d(TAG, "Received a pending purchase of SKU: ${purchase.sku}")
        }
        else -> {
        }
      }
    }

    // The predicate is always false, so every valid purchase goes to nonConsumables and
    // consumables is always empty.
    val (consumables, nonConsumables) =
      purchases.partition {
        // no SKU is treated as consumable
        false
      }

    Log.d(TAG, "processPurchases consumables content $consumables")
    Log.d(TAG, "processPurchases non-consumables content $nonConsumables")

    // Pending and badly signed purchases never reach this list, so they report false here.
    if (nonConsumables.isNullOrEmpty()) {
      _purchaseLiveData.postValue(false)
    } else {
      _purchaseLiveData.postValue(true)
      acknowledgeNonConsumablePurchasesAsync(nonConsumables)
    }
  }

  /**
   * Queries the existing in-app purchases, and the subscriptions where supported,
   * and processes them.
   */
  fun queryPurchasesAsync() {
    // INAPP and SUBS results are merged so processPurchases sets the flag once from the whole set.
    val purchases = HashSet<Purchase>()
    var result = playStoreBillingClient.queryPurchases(BillingClient.SkuType.INAPP)
    Log.d(TAG, "queryPurchasesAsync INAPP results: ${result?.purchasesList?.size}")
    result?.purchasesList?.let {
      purchases.addAll(it)
    }
    // Returns false while disconnected. It then starts a reconnect, and setup will query purchases
    // again.
    if (isSubscriptionSupported()) {
      result = playStoreBillingClient.queryPurchases(BillingClient.SkuType.SUBS)
      result?.purchasesList?.let {
        purchases.addAll(it)
      }
      Log.d(TAG, "queryPurchasesAsync SUBS results: ${result?.purchasesList?.size}")
    }
    processPurchases(purchases)
  }

  fun startDataSourceConnections() {
    instantiateAndConnectToPlayBillingService()
  }

  fun endDataSourceConnections(destory: Boolean = false) {
    // Set before endConnection so that onBillingServiceDisconnected sees it and skips the
    // reconnect. The default false leaves automatic reconnection on.
    this.isDesotry = destory
    playStoreBillingClient.endConnection()  // completely terminate the connection to Billing Client.
  }

  private fun querySkuDetailsAsync(@BillingClient.SkuType skuType: String, skuList: List<String>) {
    val params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(skuType).build()
    Log.d(TAG, "querySkuDetailsAsync for $skuType")
    playStoreBillingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
      when (billingResult.responseCode) {
        BillingClient.BillingResponseCode.OK -> {
          // A null or empty list leaves both the LiveData and the cached JSON as they were.
          if ((skuDetailsList ?: emptyList()).isNotEmpty()) {
            CoroutineScope(Job().plus(Dispatchers.IO)
            ).launch {
              // publish the details and cache the first one for later reads
              _inappSkuDetailsListLiveData.postValue(skuDetailsList)
              // Only the first entry's JSON is cached. With the single SKU queried in
              // onBillingSetupFinished, that is the remove-ad SKU.
              spEdit.putString(PURCHASE_KEY, skuDetailsList.first().originalJson).apply()
            }
          }
        }
        else -> {
          Log.e(TAG, billingResult.debugMessage)
        }
      }
    }
  }

  /**
   * Acknowledges each of the given non-consumable purchases.
   */
  private fun acknowledgeNonConsumablePurchasesAsync(nonConsumables: List<Purchase>) {
    nonConsumables.forEach { purchase ->
      val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
      // One shared listener serves every token, and failures are only logged, never retried.
      playStoreBillingClient.acknowledgePurchase(params, AcknowledgeListener)
    }
  }

  private object AcknowledgeListener : AcknowledgePurchaseResponseListener {
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
      if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
        Log.d(TAG, "acknowledgeNonConsumablePurchasesAsync response is ${billingResult.debugMessage}")
      }
    }
  }

  /**
   * Purchases failing this check are dropped without a log entry.
   */
  private fun isSignatureValid(purchase: Purchase): Boolean {
    return Security.verifyPurchase(
        publicKey,
        purchase.originalJson,
        purchase.signature)
  }

  /**
   * Consumes each of the given purchases.
   */
  private fun handleConsumablePurchasesAsync(consumables: List<Purchase>) {
    consumables.forEach { purchase ->
      Log.d(TAG, "handleConsumablePurchasesAsync foreach it is $purchase")
      val params = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
      playStoreBillingClient.consumeAsync(params, ConsumeListener)
    }
  }

  private object ConsumeListener : ConsumeResponseListener {
    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String?) {
      when (billingResult.responseCode) {
        BillingClient.BillingResponseCode.OK -> {
        }
        else -> Log.e(TAG, billingResult.debugMessage)
      }
    }
  }

  /**
   * Returns true only when a new connection attempt was started. No caller uses the result.
   */
  private fun connectToPlayBillingService(): Boolean {
    if (!playStoreBillingClient.isReady) {
      playStoreBillingClient.startConnection(this)
      return true
    }
    return false
  }

  private fun instantiateAndConnectToPlayBillingService() {
    playStoreBillingClient = BillingClient
        .newBuilder(application.applicationContext)
        .enablePendingPurchases()
        .setListener(this)
        .build()
    connectToPlayBillingService()
  }

  /**
   * Checks whether subscriptions are supported for the current client and
   * reconnects when the service is disconnected.
   */
  private fun isSubscriptionSupported(): Boolean {
    val billingResult =
        playStoreBillingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
    var result = false
    when (billingResult.responseCode) {
      // This case returns false even though subscriptions may be supported once reconnected.
      BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> connectToPlayBillingService()
      BillingClient.BillingResponseCode.OK -> result = true
      else -> Log.w(TAG, "isSubscriptionSupported() error: " + billingResult.debugMessage)
    }
    return result
  }

  /**
   * Called to notify that the connection to the billing service is lost;
   * reconnects unless the connection was ended on purpose.
   */
  override fun onBillingServiceDisconnected() {
    // Reconnects only when the disconnect did not come from endDataSourceConnections(true).
    if (!isDesotry) {
      connectToPlayBillingService()
    }
  }

  /**
   * Called to notify that setup is complete.
   */
  override fun onBillingSetupFinished(billingResult: BillingResult) {
    when (billingResult.responseCode) {
      BillingClient.BillingResponseCode.OK -> {
        // Both queries wait for an OK setup, since the client must be ready to serve them.
        querySkuDetailsAsync(BillingClient.SkuType.INAPP, listOf(
            REMOVE_AD_SKU
        ))
        queryPurchasesAsync()
      }
      BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
        Log.e(TAG, billingResult.debugMessage)
      }
      else -> {
        Log.e(TAG, billingResult.debugMessage)
      }
    }
  }

  fun launchBillingFlow(activity: Activity, skuDetails: SkuDetails) {
    val params = BillingFlowParams
        .newBuilder()
        .setSkuDetails(skuDetails)
        .setOldSku(null)
        .build()
    playStoreBillingClient.launchBillingFlow(activity, params)
  }

  override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
    when (billingResult.responseCode) {
      BillingClient.BillingResponseCode.OK -> {
        // A null list with OK leaves the purchase flag unchanged.
        purchases?.let { processPurchases(it.toSet()) }
      }
      // Re-reads owned purchases so the flag is restored from Play's records.
      BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
        Log.e(TAG, billingResult.debugMessage)
        queryPurchasesAsync()
      }
      BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
        connectToPlayBillingService()
      }
      else -> {
        Log.e(TAG, billingResult.debugMessage)
      }
    }
  }

  companion object {
    private const val TAG = "BillingRepository"
    private var REMOVE_AD_SKU = "remove_ad"
    private var PURCHASE_KEY = "key_purchase"

    fun getPurchaseKey(): String {
      return PURCHASE_KEY
    }

    fun getRemoveAdSku(): String {
      return REMOVE_AD_SKU
    }

    /**
     * Each call builds a new repository with its own client, and nothing here keeps a single
     * instance.
     */
    fun createInstance(application: Application, publicKey: String): BillingRepository {
      return BillingRepository(application, publicKey)
    }
  }
}

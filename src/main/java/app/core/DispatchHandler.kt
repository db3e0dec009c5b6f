package app.core

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.os.Build
import android.os.RemoteException
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.autofill.AutofillManager
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import cardinput.CardNumberController
import cardinput.CardNumberTransformation
import cardranges.AccountRangesCallback
import checks.Assertions
import com.android.installreferrer.api.ReferrerDetails
import com.stripe.android.model.StripeIntent
import composable.ComposableFunction
import composelambdas.InlineContentLambda
import connections.AccountsPage
import connections.AccountsPageRequest
import connections.ConnectionsSession
import connections.LinkedAccount
import connectionsrepo.ConnectionsRepository
import crashshield.CrashShield
import drawing.DrawChecks
import enums.IntEnums
import fallback.FallbackTarget
import fbsdk.SdkEnvironment
import gradient.ColorGradient
import heatmap.HeatmapSettings
import heatmap.HeatmapTileSource
import heatmapsink.HeatmapOptionsSink
import imagecheck.DimensionCheck
import inlinetext.InlineContentEntry
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Collections
import java.util.Locale
import java.util.regex.Pattern
import jsonmodel.JsonArrays
import jsonmodel.ModelParser
import jsonutil.JsonFields
import marks.MarkSet
import menu.MenuModel
import menu.MenuModelCallback
import menuwidget.MenuPresenterCallback
import menuwidget.ToolbarItemClickListener
import methodparser.PaymentMethodParser
import nextaction.NextActionParser
import org.json.JSONObject
import payments.AccountRange
import payments.CaptureMethod
import payments.ConfirmationMethod
import payments.NextActionData
import payments.PaymentError
import payments.PaymentIntentModel
import payments.PostConfirmActionRepository
import payments.PostConfirmNextAction
import payments.PostConfirmNoAction
import payments.PostConfirmUnsupported
import payments.PostalAddress
import payments.ShippingInfo
import referrer.ReferrerClient
import render.DrawState
import render.TimedCues
import services.ServiceBinding
import textlayout.TextPlaceholder
import toolbarmenu.ToolbarMenuItemForwarder
import viewcompat.HostMenuCallback

class DispatchHandler : MenuPresenterCallback, ToolbarItemClickListener, HostMenuCallback, AccountRangesCallback,
    MenuModelCallback, ModelParser<PaymentIntentModel>, HeatmapOptionsSink, TimedCues {

    /**
     * Set once by every constructor; the two menu callbacks treat 13 as the ActionMenuView path
     * and any other value as the Toolbar path.
     */
    @JvmField
    val kind: Int

    /**
     * Mutable and shared by all methods; it stays null when built through the (kind, flag)
     * constructor.
     */
    @JvmField
    var target: Any? = null

    /**
     * The third argument is accepted but not stored.
     */
    constructor(kind: Int, target: Any?, extra: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Describes a single cue event at time 0: any negative time gets index 0 as the next event,
     * and time 0 or later gets -1.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int {
        if (timeUs < 0L) {
            return 0
        }
        return -1
    }

    /**
     * Writes straight into the target HeatmapSettings with no validation; null is stored as given.
     */
    override fun setGradient(gradient: ColorGradient?) {
        (target as HeatmapSettings).gradient = gradient
    }

    override fun setOpacity(opacity: Double) {
        (target as HeatmapSettings).opacity = opacity
        // Valid range is 0 to 1 inclusive, so 0.0 and 1.0 pass and 1.01 throws
        // IllegalArgumentException.
        if (opacity < 0.0 || opacity > 1.0) {
            throw IllegalArgumentException("Opacity must be in range [0, 1]")
        }
    }

    /**
     * Only index 0 is expected, matching the single event that getEventTimeCount reports; the time
     * returned is always 0.
     */
    override fun getEventTime(index: Int): Long {
        Assertions.checkArgument(index == 0)
        return 0L
    }

    /**
     * From time 0 on, the whole target list is returned as the cues; before that an empty list is
     * returned, so -5 gives nothing and 0 or 1000 give the full list.
     */
    override fun getCues(timeUs: Long): List<*> {
        if (timeUs >= 0L) {
            return target as List<*>
        }
        return Collections.EMPTY_LIST
    }

    override fun getEventTimeCount(): Int {
        return 1
    }

    override fun setRadius(radius: Int) {
        (target as HeatmapSettings).radius = radius
        // Accepts 10 through 50 inclusive; 9 or 51 throws IllegalArgumentException.
        if (radius < 10 || radius > 50) {
            throw IllegalArgumentException("Radius not within bounds.")
        }
    }

    /**
     * Kind 13 routes the selection through the ActionMenuView's Q listener; every other kind hands
     * it to the Toolbar's h0 callback and returns false when that is null.
     */
    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        when (kind) {
            13 -> {
                val listener = (target as ActionMenuView).Q
                var handled = false
                if (listener != null) {
                    // Q is cast to ToolbarMenuItemForwarder and its host to Toolbar; when Q is
                    // null the item is reported as unhandled.
                    val toolbar = (listener as ToolbarMenuItemForwarder).host as Toolbar
                    // toolbar.W gets the item first; only when it returns false is b0 consulted,
                    // and b0 is cast to DispatchHandler with a ToolbarActionController target,
                    // which passes the item with a first argument of 0 to its window callback's
                    // delegate.
                    val selected = if (toolbar.W.onMenuItemSelected(item)) {
                        true
                    } else {
                        val clickListener = toolbar.b0
                        if (clickListener != null) {
                            ((clickListener as DispatchHandler).target as ToolbarActionController)
                                .windowCallback.delegate.onMenuItemSelected(0, item)
                        } else {
                            false
                        }
                    }
                    if (selected) {
                        handled = true
                    }
                }
                return handled
            }
            else -> {
                val menuCallback = (target as Toolbar).h0
                return menuCallback?.onMenuItemSelected(menu, item) ?: false
            }
        }
    }

    override fun setData(points: ArrayList<*>) {
        (target as HeatmapSettings).points = points
        // An empty list throws IllegalArgumentException; a non-empty list is accepted without its
        // elements being checked.
        if (points.isEmpty()) {
            throw IllegalArgumentException("No input points.")
        }
    }

    /**
     * No range check is made here, unlike opacity and radius; the kind-9 constructor starts it at
     * 0.0.
     */
    override fun setMaxIntensity(maxIntensity: Double) {
        (target as HeatmapSettings).maxIntensity = maxIntensity
    }

    override fun onMenuModeChange(menu: MenuModel) {
        when (kind) {
            13 -> {
                // For kind 13 the change is forwarded only when the ActionMenuView's L callback is
                // set.
                val callback = (target as ActionMenuView).L
                callback?.onMenuModeChange(menu)
            }
            else -> {
                val toolbar = target as Toolbar
                val presenter = toolbar.a.J
                // The providers in toolbar.W.menuProviders receive the menu only when there is no
                // presenter or its overflow menu is not showing; each provider is cast to
                // androidx.fragment.app.J_2 and the menu is passed to its a.y.
                if (presenter == null || !presenter.isOverflowMenuShowing()) {
                    for (listener in toolbar.W.menuProviders) {
                        (listener as androidx.fragment.app.J_2).a.y(menu)
                    }
                }
                // h0 is notified in both cases, after the providers.
                val menuCallback = toolbar.h0
                menuCallback?.onMenuModeChange(menu)
            }
        }
    }

    /**
     * Only the first range sets the card number length, while brands come from every range,
     * de-duplicated in first-seen order: ranges with brands A, A, B give [A, B]. An empty list
     * leaves panLength unchanged and publishes an empty brand list.
     */
    override fun onAccountRangesResult(accountRanges: List<AccountRange>) {
        val firstRange = accountRanges.firstOrNull()
        val controller = target as CardNumberController
        if (firstRange != null) {
            (controller.visualTransformation as CardNumberTransformation).panLength = firstRange.panLength
        }
        val brands = accountRanges.map { it.brandInfo.brand }.distinct()
        controller.brandChoices.setValue(brands)
    }

    /**
     * Registers composable content for a text placeholder under id. An entry already stored under
     * the same id is replaced, and LinkedHashMap keeps that key in its original position. The
     * target must be the map that the kind-8 constructor creates, or one like it.
     */
    fun addInlineContent(id: String, width: Long, height: Long, content: ComposableFunction) {
        val map = target as LinkedHashMap<String, InlineContentEntry>
        val placeholder = TextPlaceholder(4, width, height)
        val lambda = InlineContentLambda(content, 2, 0.toByte())
        val block = ComposableFunction(-254047745, lambda, true)
        map[id] = InlineContentEntry(placeholder, block)
    }

    fun updateMark(id: Int, status: Boolean) {
        val cache = target as MarkSet
        // Only a true status calls mark; false leaves the set as it is, so this method never
        // clears a mark.
        if (status) {
            cache.mark(id)
        }
    }

    fun inset(left: Float, top: Float, right: Float, bottom: Float) {
        val state = target as DrawState
        val canvas = state.canvas
        // size holds both floats as raw bits. For a 100 by 50 area, inset(10, 5, 10, 5) leaves
        // width 100 - 20 = 80 and height 50 - 10 = 40, then shifts the canvas by (10, 5).
        val shiftedBits = state.size shr 32
        val width = java.lang.Float.intBitsToFloat(shiftedBits.toInt()) - (right + left)
        val heightBits = state.size and 0xFFFFFFFFL
        val height = java.lang.Float.intBitsToFloat(heightBits.toInt()) - (bottom + top)
        val intBits = java.lang.Float.floatToRawIntBits(width).toLong()
        // Width goes into the upper 32 bits, height into the lower 32 bits.
        val packed = (java.lang.Float.floatToRawIntBits(height).toLong() and 0xFFFFFFFFL) or (intBits shl 32)
        // The check reads the packed values back, so it tests exactly what will be stored; the
        // negated >= test also catches NaN, because any comparison with NaN is false.
        val packedWidth = java.lang.Float.intBitsToFloat((packed shr 32).toInt())
        val packedHeight = java.lang.Float.intBitsToFloat((packed and 0xFFFFFFFFL).toInt())
        if (!(packedWidth >= 0.0f && packedHeight >= 0.0f)) {
            DrawChecks.fail("Width and height must be greater than or equal to zero")
        }
        state.size = packed
        canvas.translate(left, top)
    }

    /**
     * Follows cursor pagination, using the id of the last collected account as the start of each
     * request, and returns a copy with every account merged into accounts and legacyAccounts
     * cleared. A session whose first page reports no more results is returned unchanged.
     */
    suspend fun fetchAllAccounts(session: ConnectionsSession): ConnectionsSession {
        // The accounts field is preferred; legacyAccounts is read only when it is null.
        val firstPage = session.accounts ?: session.legacyAccounts!!
        if (!firstPage.hasMore) {
            return session
        }
        val accounts = ArrayList<LinkedAccount>()
        accounts.addAll((session.accounts ?: session.legacyAccounts!!).data)
        // At least one extra page is always fetched once the first page reports more.
        var page = (target as ConnectionsRepository).fetchAccountsPage(
            AccountsPageRequest(session.clientSecret, accounts.last().id)
        )
        accounts.addAll(page.data)
        // Keeps loading pages until there are no more or 100 accounts have been collected.
        while (page.hasMore && accounts.size < 100) {
            page = (target as ConnectionsRepository).fetchAccountsPage(
                AccountsPageRequest(session.clientSecret, accounts.last().id)
            )
            accounts.addAll(page.data)
        }
        // The cap is checked before each fetch, so a page is added whole and the total can pass
        // 100: a first page of 10 followed by pages of 50 gives 60, then 110, and stops. hasMore,
        // url and totalCount come from the last page fetched, and the count is the merged size.
        val accountsPage = AccountsPage(accounts, page.hasMore, page.url, accounts.size, page.totalCount)
        return session.copy(legacyAccounts = null, accounts = accountsPage)
    }

    fun notifyViewVisibilityChanged(view: View, virtualId: Int, isVisible: Boolean) {
        // AutofillManager.notifyViewVisibilityChanged exists only from API 27 (O_MR1), so on older
        // devices the call is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            (target as AutofillManager).notifyViewVisibilityChanged(view, virtualId, isVisible)
        }
    }

    /**
     * Records the install referrer in the app-event preferences once the referrer connection
     * reports back. CrashShield both gates the call and receives any throwable, so nothing is
     * thrown to the caller.
     */
    fun onInstallReferrerSetupFinished(responseCode: Int) {
        if (CrashShield.isObjectCrashing(this)) {
            return
        }
        val client = target as ReferrerClient?
        try {
            // Code 0 reads the details; code 2 only sets is_referrer_updated; any other code
            // writes nothing but still closes the connection.
            if (responseCode != 0) {
                if (responseCode == 2) {
                    SdkEnvironment.applicationContext()
                        .getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE).edit()
                        .putBoolean("is_referrer_updated", true).apply()
                }
            } else {
                val details: ReferrerDetails
                try {
                    // A RemoteException returns at once, which skips both preference writes and
                    // endConnection.
                    details = client!!.getReferrerDetails()
                } catch (e: RemoteException) {
                    return
                }
                val referrer = details.a.getString("install_referrer")
                // Only referrers containing "fb" or "facebook" are stored, while
                // is_referrer_updated is set for every successful read.
                if (referrer != null && (referrer.contains("fb") || referrer.contains("facebook"))) {
                    SdkEnvironment.applicationContext()
                        .getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE).edit()
                        .putString("install_referrer", referrer).apply()
                }
                SdkEnvironment.applicationContext()
                    .getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE).edit()
                    .putBoolean("is_referrer_updated", true).apply()
            }
            try {
                client!!.endConnection()
            } catch (e: Exception) {
                // Failures while closing the connection are ignored.
            }
        } catch (e: Throwable) {
            CrashShield.handleThrowable(e, this)
        }
    }

    /**
     * Returns null unless the "object" field is "payment_intent"; otherwise every field is read
     * optionally, and a missing nested object becomes null instead of an error.
     */
    override fun parse(json: JSONObject): PaymentIntentModel? {
        if ("payment_intent" != JsonFields.optString("object", json)) {
            return null
        }
        val id = JsonFields.optString("id", json)
        // A missing payment_method_types array gives an empty list, not null.
        val typesArray = json.optJSONArray("payment_method_types")
        val paymentMethodTypes: List<String> = if (typesArray != null) {
            (0 until typesArray.length()).map { typesArray.getString(it) }
        } else {
            emptyList()
        }
        val amount: Long? = if (json.has("amount")) json.optLong("amount") else null
        // Unlike amount, which is null when its key is absent, canceled_at and created fall back
        // to optLong's default of 0.
        val canceledAt = json.optLong("canceled_at")
        val cancellationReasonCode = JsonFields.optString("cancellation_reason", json)
        var cancellationReason = 0
        // Each candidate from IntEnums.ordinals(7) is mapped to its wire string, and a value
        // outside 1 to 7 throws NullPointerException. The first match wins, and an absent or
        // unknown code leaves 0; "fraudulent" gives 2.
        for (candidate in IntEnums.ordinals(7)) {
            val code = when (candidate) {
                1 -> "duplicate"
                2 -> "fraudulent"
                3 -> "requested_by_customer"
                4 -> "abandoned"
                5 -> "failed_invoice"
                6 -> "void_invoice"
                7 -> "automatic"
                else -> throw NullPointerException()
            }
            if (code == cancellationReasonCode) {
                cancellationReason = candidate
                break
            }
        }
        val captureMethodCode = JsonFields.optString("capture_method", json)
        // An absent or unknown capture_method falls back to Automatic rather than null, and
        // confirmation_method below does the same, while status and setup_future_usage become null
        // when nothing matches.
        val captureMethod = CaptureMethod.values().firstOrNull { it.code == captureMethodCode }
            ?: CaptureMethod.Automatic
        val clientSecret = JsonFields.optString("client_secret", json)
        val confirmationMethodCode = JsonFields.optString("confirmation_method", json)
        val confirmationMethod = ConfirmationMethod.values().firstOrNull { it.code == confirmationMethodCode }
            ?: ConfirmationMethod.Automatic
        val created = json.optLong("created")
        val currency = JsonFields.optCurrency(json)
        val description = JsonFields.optString("description", json)
        val livemode = json.has("livemode") && json.optBoolean("livemode", false)
        val paymentMethodJson = json.optJSONObject("payment_method")
        val paymentMethod = if (paymentMethodJson != null) PaymentMethodParser.parse(paymentMethodJson) else null
        var paymentMethodId = JsonFields.optString("payment_method", json)
        // When payment_method is an expanded object, its parsed id replaces whatever optString
        // returned; when it is a plain string, the parser is skipped and the string itself is
        // kept, so "pm_1" gives paymentMethodId "pm_1" and paymentMethod null.
        if (paymentMethod != null) {
            paymentMethodId = null
        }
        if (paymentMethodId == null) {
            paymentMethodId = paymentMethod?.id
        }
        val receiptEmail = JsonFields.optString("receipt_email", json)
        val statusCode = JsonFields.optString("status", json)
        val status = StripeIntent.Status.values().firstOrNull { it.a == statusCode }
        // The options are kept as raw JSON text and not parsed.
        val paymentMethodOptions = json.optJSONObject("payment_method_options")?.toString()
        val usageCode = JsonFields.optString("setup_future_usage", json)
        val usage = StripeIntent.Usage.values().firstOrNull { it.a == usageCode }

        val errorJson = json.optJSONObject("last_payment_error")
        // Fields of last_payment_error come from the nested object, and its type string is mapped
        // to 1 to 7 in the same way as cancellation_reason, staying 0 when unknown; "card_error"
        // gives 4.
        val lastPaymentError: PaymentError? = if (errorJson != null) {
            val charge = JsonFields.optString("charge", errorJson)
            val code = JsonFields.optString("code", errorJson)
            val declineCode = JsonFields.optString("decline_code", errorJson)
            val docUrl = JsonFields.optString("doc_url", errorJson)
            val message = JsonFields.optString("message", errorJson)
            val param = JsonFields.optString("param", errorJson)
            val errorMethodJson = errorJson.optJSONObject("payment_method")
            val errorPaymentMethod = if (errorMethodJson != null) PaymentMethodParser.parse(errorMethodJson) else null
            val errorTypeCode = JsonFields.optString("type", errorJson)
            var errorType = 0
            for (candidate in IntEnums.ordinals(7)) {
                val typeCode = when (candidate) {
                    1 -> "api_connection_error"
                    2 -> "api_error"
                    3 -> "authentication_error"
                    4 -> "card_error"
                    5 -> "idempotency_error"
                    6 -> "invalid_request_error"
                    7 -> "rate_limit_error"
                    else -> throw NullPointerException()
                }
                if (typeCode == errorTypeCode) {
                    errorType = candidate
                    break
                }
            }
            PaymentError(charge, code, declineCode, docUrl, message, param, errorPaymentMethod, errorType)
        } else {
            null
        }

        val shippingJson = json.optJSONObject("shipping")
        val shipping: ShippingInfo? = if (shippingJson != null) {
            val addressJson = shippingJson.optJSONObject("address")
            val address = if (addressJson != null) {
                PostalAddress(
                    JsonFields.optString("city", addressJson),
                    JsonFields.optString("country", addressJson),
                    JsonFields.optString("line1", addressJson),
                    JsonFields.optString("line2", addressJson),
                    JsonFields.optString("postal_code", addressJson),
                    JsonFields.optString("state", addressJson)
                )
            } else {
                // A shipping block without an address still gets a PostalAddress with all six
                // fields null, so ShippingInfo built here never holds a null address.
                PostalAddress(null, null, null, null, null, null)
            }
            val carrier = JsonFields.optString("carrier", shippingJson)
            val name = JsonFields.optString("name", shippingJson)
            val phone = JsonFields.optString("phone", shippingJson)
            val trackingNumber = JsonFields.optString("tracking_number", shippingJson)
            ShippingInfo(address, carrier, name, phone, trackingNumber)
        } else {
            null
        }

        val nextActionJson = json.optJSONObject("next_action")
        // The next action is resolved by payment method type and then by intent status: the
        // repository's actions map is looked up by the parsed method's typeCode, which is null
        // when there is no expanded method, and the target must be a PostConfirmActionRepository,
        // as the kind-15 constructor supplies.
        val nextActionData: NextActionData? = if (nextActionJson != null) {
            val typeCode = paymentMethod?.typeCode
            val repository = target as PostConfirmActionRepository
            val config = repository.actions[typeCode]
            val handlers = config?.handlers
            // Picks the first handler registered for the intent's status.
            val handler = if (handlers != null) {
                handlers.filter { it.key == status }.map { it.value }.firstOrNull()
            } else {
                null
            }
            // With no handler the result is PostConfirmUnsupported.DEFAULT, which falls through to
            // NextActionParser on the raw next_action object. A handler receives the whole intent
            // JSON, not only next_action, and PostConfirmNoAction gives no next action at all.
            val result = if (handler != null) handler.resolve(json) else PostConfirmUnsupported.DEFAULT
            when (result) {
                is PostConfirmNextAction -> result.nextActionData
                is PostConfirmNoAction -> null
                is PostConfirmUnsupported -> NextActionParser.parse(nextActionJson)
                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            null
        }

        val unactivatedPaymentMethodTypes = JsonArrays.toStringList(json.optJSONArray("unactivated_payment_method_types"))
        // Lower-casing uses Locale.ROOT, so the result does not depend on the device language.
        val linkFundingSources = JsonArrays.toStringList(json.optJSONArray("link_funding_sources"))
            .map { it.lowercase(Locale.ROOT) }
        val countryCode = JsonFields.optString("country_code", json)
        return PaymentIntentModel(
            id, paymentMethodTypes, amount, canceledAt, cancellationReason, captureMethod, clientSecret,
            confirmationMethod, countryCode, created, currency, description, livemode, paymentMethod,
            paymentMethodId, receiptEmail, status, usage, lastPaymentError, shipping,
            unactivatedPaymentMethodTypes, linkFundingSources, nextActionData, paymentMethodOptions
        )
    }

    /**
     * Returns either the original path or the path of a scaled copy. Only the bounds are decoded
     * at first; the image is left alone when its size is unknown (BitmapFactory reports -1 when it
     * cannot read the file) or when neither limit is set and quality is 100.
     */
    fun resizeImageIfNeeded(imagePath: String, maxWidth: Double?, maxHeight: Double?, imageQuality: Int): String {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imagePath, options)
        val originalWidth = options.outWidth.toFloat()
        val originalHeight = options.outHeight.toFloat()
        DimensionCheck.check("width", originalWidth)
        DimensionCheck.check("height", originalHeight)
        if (originalWidth != -1.0f && originalHeight != -1.0f &&
            (maxWidth != null || maxHeight != null || imageQuality < 100)
        ) {
            val file = try {
                val pathParts = Pattern.compile("/").split(imagePath)
                val fileName = pathParts[pathParts.size - 1]
                val width = originalWidth.toDouble()
                val height = originalHeight.toDouble()
                val aspectRatio = width / height
                val hasMaxWidth = maxWidth != null
                val hasMaxHeight = maxHeight != null
                // Limits never enlarge the image: each side becomes the smaller of its original
                // size and the rounded limit.
                var newWidth = if (hasMaxWidth) Math.min(width, Math.round(maxWidth!!).toDouble()) else width
                var newHeight = if (hasMaxHeight) Math.min(height, Math.round(maxHeight!!).toDouble()) else height
                val downscaleWidth = hasMaxWidth && maxWidth!! < width
                val downscaleHeight = hasMaxHeight && maxHeight!! < height
                // When a limit actually shrinks a side, the other side is recomputed from the
                // aspect ratio so the image fits inside both limits. For 4000x3000 with both
                // limits 1000, the start is 1000x1000, and 1000 / 1.333 = 750 is not above 1000,
                // so the height becomes 750 and the target is 1000x750.
                if (downscaleWidth || downscaleHeight) {
                    val heightScaledWidth = newHeight * aspectRatio
                    val widthScaledHeight = newWidth / aspectRatio
                    if (widthScaledHeight > newHeight) {
                        newWidth = Math.round(heightScaledWidth).toDouble()
                    } else {
                        newHeight = Math.round(widthScaledHeight).toDouble()
                    }
                }
                val targetWidth = newWidth.toFloat()
                val targetHeight = newHeight.toFloat()
                DimensionCheck.check("width", targetWidth)
                DimensionCheck.check("height", targetHeight)
                val decodeOptions = BitmapFactory.Options()
                val requestedWidth = targetWidth.toInt()
                val requestedHeight = targetHeight.toInt()
                val outHeight = options.outHeight
                val outWidth = options.outWidth
                var sampleSize: Int
                // inSampleSize doubles while half the source still covers the target on both
                // sides, so the decoded bitmap stays at least as large as the target. For
                // 4000x3000 to 1000x750 the halves are 2000x1500: sizes 1 and 2 pass, at 4 the
                // height gives 375 < 750 and the loop stops, and decoding at 4 gives 1000x750.
                if (outHeight <= requestedHeight && outWidth <= requestedWidth) {
                    sampleSize = 1
                } else {
                    val halfHeight = outHeight / 2
                    val halfWidth = outWidth / 2
                    sampleSize = 1
                    while (halfHeight / sampleSize >= requestedHeight && halfWidth / sampleSize >= requestedWidth) {
                        sampleSize *= 2
                    }
                }
                decodeOptions.inSampleSize = sampleSize
                // A failed full decode returns the original path instead of throwing.
                val bitmap = BitmapFactory.decodeFile(imagePath, decodeOptions) ?: return imagePath
                scaleAndSave(bitmap, targetWidth.toDouble(), targetHeight.toDouble(), imageQuality, fileName)
            } catch (e: IOException) {
                throw RuntimeException(e)
            }
            val scaledPath = file.path
            try {
                // Both ExifInterface objects are passed to androidx.lifecycle.B0_2.g; any
                // exception there is only logged, and the scaled path is still returned.
                androidx.lifecycle.B0_2.g(ExifInterface(imagePath), ExifInterface(scaledPath))
            } catch (e: Exception) {
                Log.e("ImageResizer", "Error preserving Exif data on selected image: $e")
            }
            return file.path
        }
        return imagePath
    }

    @Throws(IOException::class)
    fun scaleAndSave(bitmap: Bitmap, width: Double?, height: Double?, quality: Int, fileName: String): File {
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, width!!.toInt(), height!!.toInt(), false)
        // The same input file name always maps to the same cache file, so a later call overwrites
        // an earlier result; the leading slash still lands inside cacheDir because File(parent,
        // child) joins the two.
        val scaledFileName = "/scaled_$fileName"
        val outputStream = ByteArrayOutputStream()
        // Images with alpha are written as PNG, which ignores the quality value, hence the log;
        // all others are written as JPEG at the given quality.
        val hasAlpha = scaledBitmap.hasAlpha()
        if (hasAlpha) {
            Log.d(
                "ImageResizer",
                "image_picker: compressing is not supported for type PNG. Returning the image with original quality"
            )
        }
        scaledBitmap.compress(
            if (hasAlpha) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG,
            quality,
            outputStream
        )
        // Requires the target to be an Activity.
        val cacheDir = (target as Activity).cacheDir
        val file = File(cacheDir, scaledFileName)
        if (!file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }
        // use closes the stream even when write throws.
        FileOutputStream(file).use { fileOutputStream ->
            fileOutputStream.write(outputStream.toByteArray())
        }
        return file
    }

    /**
     * Scales about a pivot packed like DrawState.size, with x in the upper 32 bits and y in the
     * lower 32. Moving to the pivot, scaling, then moving back keeps the pivot fixed: with pivot
     * (50, 20) and scale 2, point (50, 20) stays where it is while (60, 20) moves to (70, 20).
     */
    fun scale(scaleX: Float, scaleY: Float, pivot: Long) {
        val canvas = (target as DrawState).canvas
        val pivotXBits = (pivot shr 32).toInt()
        val pivotX = java.lang.Float.intBitsToFloat(pivotXBits)
        val pivotYBits = (pivot and 0xFFFFFFFFL).toInt()
        canvas.translate(pivotX, java.lang.Float.intBitsToFloat(pivotYBits))
        canvas.scale(scaleX, scaleY)
        canvas.translate(-java.lang.Float.intBitsToFloat(pivotXBits), -java.lang.Float.intBitsToFloat(pivotYBits))
    }

    /**
     * Unlike inset, leaves the stored size unchanged.
     */
    fun translate(left: Float, top: Float) {
        (target as DrawState).canvas.translate(left, top)
    }

    /**
     * The flag is ignored and target stays null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Same as the three-argument constructor with the order reversed and no extra value.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 25 is fixed here, and Preconditions.checkNotNull throws NullPointerException on a null
     * binding, so this constructor never leaves target null.
     */
    constructor(binding: ServiceBinding?) {
        kind = 25
        com.google.android.gms.common.internal.Preconditions.checkNotNull(binding)
        target = binding
    }

    /**
     * Kind 20 holds the repository that fetchAllAccounts casts target to.
     */
    constructor(dordeVikRepository: ConnectionsRepository) {
        kind = 20
        target = dordeVikRepository
    }

    /**
     * Kind 24 stores the array itself as target.
     */
    constructor(args: Array<Any?>) {
        kind = 24
        target = args
    }

    /**
     * Creates a default target for kinds 8, 9, 11 and 15. Every other kind gets
     * FallbackTarget.DEFAULT, 13 included, so the menu callbacks need a constructor that supplies
     * the view.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            8 -> target = LinkedHashMap<String, InlineContentEntry>()
            // The defaults are assigned to the fields directly, so the setters' checks are
            // skipped; radius 20 and opacity 0.7 lie inside the ranges those setters enforce.
            9 -> {
                val settings = HeatmapSettings()
                settings.radius = 20
                settings.gradient = HeatmapTileSource.DEFAULT_GRADIENT
                settings.opacity = 0.7
                settings.maxIntensity = 0.0
                target = settings
            }
            11 -> target = MarkSet(12)
            // Kind 15 supplies the action repository that parse uses.
            15 -> target = PostConfirmActionRepository.DEFAULT
            else -> target = FallbackTarget.DEFAULT
        }
    }
}

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package bridge

import accessibility.TranslationHost
import activity.BackDispatcher
import android.app.Application
import android.content.Intent
import android.os.SystemClock
import android.util.Log
import android.util.LongSparseArray
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.translation.TranslationResponseValue
import android.view.translation.ViewTranslationResponse
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewmodel.CreationExtras
import auth.AuthToken
import auth.SdkContext
import auth.TokenManager
import availability.FinancialConnectionsCheck
import bitmath.CheckedMath
import bitstream.BitReader
import broadcasts.LocalBroadcaster
import checks.Assertions
import coding.BinaryMatrix
import coding.FieldPolynomial
import coding.FiniteField
import collections.ComposeInlines
import collections.LayerSet
import com.facebook.AuthenticationTokenManager.CurrentAuthenticationTokenChangedBroadcastReceiver
import com.google.firebase.firestore.FirebaseFirestore
import com.stripe.android.model.StripeIntent
import composable.ComposableFactory
import composable.ComposableFunction
import drawing.CanvasDrawScopeRef
import drawing.DrawScopeRef
import failures.ValidationFailure
import firestore.CompositeFilterSpec
import firestore.DocumentChangeRef
import firestore.DocumentSnapshotRef
import firestore.FieldFilterSpec
import firestore.FieldPathRef
import firestore.FilterSpec
import firestore.FirestoreQuery
import firestore.MetadataRef
import firestore.QuerySnapshotRef
import firestore.SnapshotSourceOption
import firestore.TimestampBehavior
import firestorecore.CoreQuery
import firestorecore.FilterOperator
import fonts.FontWeightSpec
import fonts.ResourceFontSpec
import fonts.VariationSettings
import formelements.FormElementRenderer
import formfields.FieldIdentifier
import formfields.RowController
import graphics.CanvasConversions
import graphics.CanvasRef
import graphics.ColorValues
import graphics.Errors
import graphics.GraphicsFactory
import graphics.PathOutline
import graphics.PathWrapper
import graphics.Paths
import graphics.RectangleOutline
import graphics.RoundedOutline
import layers.GraphicsLayerRef
import layout.Arrangements
import layout.RowMeasurePolicies
import layout.RowScopeHolder
import layout.Spacers
import layoutmodifiers.LayoutMaterializer
import loaderrors.FallbackOptions
import loadstate.PagingSnapshot
import material.Dividers
import material.MaterialAccess
import material.Texts
import mathutil.MathHelpers
import messaging.MessageCodec
import messaging.Messenger
import modifier.UiModifier
import navigation.BackPressCallback
import navigation.BackStackEntryRef
import navlambdas.ProviderContentLambda
import navstate.BackStackViewModel
import navstate.OwnersProviderRestarter
import nodes.NodeOperations
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import paymentforms.SectionController
import paymentforms.SupportedMethodResult
import paymentmethods.MethodDefinition
import paymentmethods.MethodRepository
import payments.PaymentIntentModel
import paymentsheet.ModifierRestarter
import paymentsheet.SheetConfiguration
import pigeon.DocumentChangeMessage
import pigeon.DocumentSnapshotMessage
import pigeon.QueryParameters
import pigeon.QuerySnapshotMessage
import pigeon.SnapshotMetadataMessage
import plugin.PluginComponent
import poolingcontainer.ViewTagHolder
import prefs.TokenCache
import profiles.SessionCleaner
import requirements.DelayedSettlementRequirement
import requirements.PaymentRequirement
import requirements.ShippingAddressRequirement
import results.ReadyState
import results.ResultState
import runtime.ComposerDefaults
import runtime.MutableValue
import runtime.NodeUpdater
import runtime.RuntimeFunctions
import saveable.StateHolderRef
import semantics.ActionEntry
import semantics.ActionKeys
import semantics.ConfigAccess
import semantics.NodeEntry
import shared.ContentRestarter
import shared.EnumSupport
import stripemodels.SetupIntentModel
import systembars.WindowCompatImpl
import text.AnnotatedText
import textlambdas.TitleRestarter
import theme.ThemeAccess
import theme.ThemeLocals
import trackselection.ExclusionTracker
import lambdas.FormSectionRestarter
import channels.MessageChannel
import ui.Alignments
import ui.EmptyModifier
import unnamed.DefaultMessageCodec
import units.DpValue
import utility.Conversions
import versioning.VersionInfo
import viewmodelextras.ExtrasDefaults
import viewmodelowners.ViewModelOwners
import webview.ChromeClientApi
import webview.ChromeClientHandler
import weightlambdas.SizeCaptureLambda
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.util.Arrays
import java.util.Objects
import java.util.regex.Pattern

abstract class PluginHelpers : PluginComponent {
    companion object {
        @JvmField
        var reflectedClass: Class<*>? = null

        @JvmField
        var reflectedMethod: Method? = null

        /**
         * Reads the Application from the view-model creation extras, using the lifecycle key named
         * here. It throws IllegalArgumentException when the entry is absent, so a caller gets
         * either a non-null Application or an immediate failure.
         */
        @JvmStatic
        fun requireApplication(extras: CreationExtras): Application {
            return extras.get(androidx.lifecycle.w0_2.d) ?: throw IllegalArgumentException("Required value was null.")
        }

        @JvmStatic
        fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
            // Checks the newest API level first, so a device on level 35 or later never falls
            // through to the level 30 branch. Only devices below level 30 reach the legacy flag
            // handling at the end.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                WindowCompatImpl.applyApi35(window, decorFitsSystemWindows)
                return
            }
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                WindowCompatImpl.applyApi30(window, decorFitsSystemWindows)
                return
            }
            val decorView = window.decorView
            val flags = decorView.systemUiVisibility
            // The three layout flags are 0x100, 0x200 and 0x400, which combine to 0x700. Fitting
            // clears only these bits and not fitting sets them, and every other visibility flag
            // keeps its value. For example, flags 0x0702 with fitting true become 0x0002, and
            // flags 0x0002 with fitting false become 0x0702.
            val layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            val newFlags = if (decorFitsSystemWindows) {
                flags and layoutFlags.inv()
            } else {
                flags or layoutFlags
            }
            decorView.systemUiVisibility = newFlags
        }

        /**
         * Searches the children of a ViewGroup but never the view itself. Each child's
         * findViewById covers that child and its whole subtree, and the first match in child order
         * is returned. A plain View, or a group whose only match is its own id, yields null.
         */
        @JvmStatic
        fun findDescendantById(view: View, id: Int): View? {
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    val child = view.getChildAt(i)
                    val target = child.findViewById<View>(id)
                    if (target != null) {
                        return target
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun toLogicalKey(event: KeyEvent): Long {
            // Only the key code decides the result. The event's action, modifiers and repeat count
            // have no effect.
            return Conversions.keyFromCode(event.keyCode)
        }

        @JvmStatic
        fun applyTranslations(host: TranslationHost, array: LongSparseArray<*>) {
            val size = array.size()
            for (i in 0 until size) {
                // The sparse array's keys double as semantics node ids: the lookup below narrows
                // each key to an Int.
                val key = array.keyAt(i)
                val response = array.get(key) as ViewTranslationResponse? ?: continue
                val translationValue = io.flutter.plugin.platform.w_2.g(response) as TranslationResponseValue? ?: continue
                val text = translationValue.text ?: continue
                val info = host.getSemanticsNodes().lookup(key.toInt()) as NodeEntry? ?: continue
                val semantics = info.node ?: continue
                val action = ConfigAccess.getOrNull(semantics.config, ActionKeys.textTranslation) as ActionEntry? ?: continue
                @Suppress("UNCHECKED_CAST")
                val callback = action.action as Function1<Any?, Any?>? ?: continue
                // The callback's Boolean result does not affect the loop. Later keys are processed
                // even when a node rejects its text.
                callback.invoke(AnnotatedText(text.toString())) as Boolean?
            }
        }

        @JvmStatic
        fun setUpWebChromeClientChannels(binaryMessenger: Messenger, api: ChromeClientApi?) {
            // The codec comes from the api's registrar when both exist and is a new
            // DefaultMessageCodec otherwise. The same codec instance is then shared by all six
            // channels.
            val codec: MessageCodec = api?.registrar?.getCodec() ?: DefaultMessageCodec(1)

            MessageChannel(
                binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.WebChromeClient.pigeon_defaultConstructor",
                codec,
                null,
                27,
            ).apply {
                if (api != null) {
                    setMessageHandler(ChromeClientHandler(api, 0))
                } else {
                    setMessageHandler(null)
                }
            }

            MessageChannel(
                binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.WebChromeClient.setSynchronousReturnValueForOnShowFileChooser",
                codec,
                null,
                27,
            ).apply {
                if (api != null) {
                    setMessageHandler(ChromeClientHandler(api, 1))
                } else {
                    setMessageHandler(null)
                }
            }

            MessageChannel(
                binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.WebChromeClient.setSynchronousReturnValueForOnConsoleMessage",
                codec,
                null,
                27,
            ).apply {
                if (api != null) {
                    setMessageHandler(ChromeClientHandler(api, 2))
                } else {
                    setMessageHandler(null)
                }
            }

            MessageChannel(
                binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.WebChromeClient.setSynchronousReturnValueForOnJsAlert",
                codec,
                null,
                27,
            ).apply {
                if (api != null) {
                    setMessageHandler(ChromeClientHandler(api, 3))
                } else {
                    setMessageHandler(null)
                }
            }

            MessageChannel(
                binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.WebChromeClient.setSynchronousReturnValueForOnJsConfirm",
                codec,
                null,
                27,
            ).apply {
                if (api != null) {
                    setMessageHandler(ChromeClientHandler(api, 4))
                } else {
                    setMessageHandler(null)
                }
            }

            MessageChannel(
                binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.WebChromeClient.setSynchronousReturnValueForOnJsPrompt",
                codec,
                null,
                27,
            ).apply {
                if (api != null) {
                    setMessageHandler(ChromeClientHandler(api, 5))
                } else {
                    setMessageHandler(null)
                }
            }
        }

        @JvmStatic
        fun setCurrentAuthenticationToken(token: AuthToken?) {
            val lock = TokenManager.LOCK
            // Uses double-checked lazy creation. The unsynchronized read is the fast path, and the
            // second read under the lock stops two threads from each building a manager and
            // installing their own.
            val provider = TokenManager.instance ?: synchronized(lock) {
                TokenManager.instance ?: run {
                    val broadcaster = LocalBroadcaster.getInstance(SdkContext.applicationContext())
                    val cache = TokenCache(1)
                    val created = TokenManager(broadcaster, cache)
                    TokenManager.instance = created
                    created
                }
            }
            val oldToken = provider.current
            provider.current = token

            val prefs = provider.cache

            if (token != null) {
                try {
                    // A non-null token is stored as JSON under a fixed preferences key. If
                    // serialization throws JSONException, the in-memory token has already changed
                    // but the previously cached JSON stays in preferences.
                    val json = token.toJson()
                    prefs.preferences
                        .edit()
                        .putString("com.facebook.AuthenticationManager.CachedAuthenticationToken", json.toString())
                        .apply()
                } catch (ignored: JSONException) {
                }
            } else {
                // Clearing the token removes the cached copy and also runs SessionCleaner.clear on
                // the application context. Setting a non-null token never calls the cleaner.
                prefs.preferences
                    .edit()
                    .remove("com.facebook.AuthenticationManager.CachedAuthenticationToken")
                    .apply()
                SessionCleaner.clear(SdkContext.applicationContext())
            }

            // Null to null counts as no change, and every other pair is compared with equals. For
            // example, old null and a new token gives true, while setting an equal token a second
            // time gives false and sends no broadcast.
            val tokenChanged = if (oldToken == null) {
                token != null
            } else {
                oldToken != token
            }

            if (tokenChanged) {
                // The intent names the receiver class explicitly and goes out through the
                // manager's local broadcaster. It carries both the old and the new token as
                // extras, either of which may be null.
                val intent = Intent(SdkContext.applicationContext(), CurrentAuthenticationTokenChangedBroadcastReceiver::class.java)
                intent.setAction("com.facebook.sdk.ACTION_CURRENT_AUTHENTICATION_TOKEN_CHANGED")
                intent.putExtra("com.facebook.sdk.EXTRA_OLD_AUTHENTICATION_TOKEN", oldToken)
                intent.putExtra("com.facebook.sdk.EXTRA_NEW_AUTHENTICATION_TOKEN", token)
                provider.broadcaster.sendBroadcast(intent)
            }
        }

        @JvmStatic
        fun getLoadingStats(tracker: ExclusionTracker): FallbackOptions {
            // Takes one timestamp before the loop, so every index is judged against the same
            // moment rather than a moving clock.
            val currentTime = SystemClock.elapsedRealtime()
            val length = tracker.length()

            var excludedCount = 0
            for (i in 0 until length) {
                if (tracker.isExcluded(i, currentTime)) {
                    excludedCount++
                }
            }

            // Only the last two arguments are computed here: the tracker length and the excluded
            // count. For example, five entries with two excluded yield FallbackOptions(1, 0, 5,
            // 2).
            return FallbackOptions(1, 0, length, excludedCount)
        }

        @JvmStatic
        fun toServerTimestampBehavior(behaviorCode: Int): TimestampBehavior {
            var behavior: TimestampBehavior = TimestampBehavior.NONE
            if (behaviorCode != 0) {
                when (EnumSupport.ordinal(behaviorCode)) {
                    0 -> {}
                    1 -> behavior = TimestampBehavior.ESTIMATE
                    2 -> behavior = TimestampBehavior.PREVIOUS
                    else -> throw IllegalArgumentException(
                        "Unknown server timestamp behavior: " +
                            when (behaviorCode) {
                                1 -> "NONE"
                                2 -> "ESTIMATE"
                                3 -> "PREVIOUS"
                                else -> "null"
                            },
                    )
                }
            }
            return behavior
        }

        @JvmStatic
        fun toSnapshotSource(source: Int): SnapshotSourceOption {
            return when (EnumSupport.ordinal(source)) {
                0 -> SnapshotSourceOption.DEFAULT
                1 -> SnapshotSourceOption.SERVER
                2 -> SnapshotSourceOption.CACHE
                else -> throw IllegalArgumentException(
                    "Unknown source: " +
                        when (source) {
                            1 -> "SERVER_AND_CACHE"
                            2 -> "SERVER"
                            3 -> "CACHE"
                            else -> "null"
                        },
                )
            }
        }

        @JvmStatic
        fun toListenSourceCode(source: Int): Int {
            return when (EnumSupport.ordinal(source)) {
                0 -> 1
                1 -> 2
                else -> throw IllegalArgumentException(
                    "Unknown ListenSource value: " +
                        when (source) {
                            1 -> "DEFAULT_SOURCE"
                            2 -> "CACHE"
                            else -> "null"
                        },
                )
            }
        }

        @JvmStatic
        fun toSnapshotMetadata(meta: MetadataRef): SnapshotMetadataMessage {
            val snapshotMetaData = SnapshotMetadataMessage()
            snapshotMetaData.isFromCache = meta.fromCache
            snapshotMetaData.isPendingWrites = meta.pendingWrites
            return snapshotMetaData
        }

        @JvmStatic
        fun toDocument(doc: DocumentSnapshotRef, options: TimestampBehavior): DocumentSnapshotMessage {
            val metadata = toSnapshotMetadata(doc.metadata)
            val data = doc.getData(options)
            val path = doc.key.path.canonicalString()
            val documentSnapshot = DocumentSnapshotMessage()
            // The message treats path as required, so a null path throws IllegalStateException
            // here. Data is assigned as returned and may be null.
            if (path == null) {
                throw IllegalStateException("Nonnull field \"path\" is null.")
            }
            documentSnapshot.path = path
            documentSnapshot.data = data
            documentSnapshot.metadata = metadata
            return documentSnapshot
        }

        @JvmStatic
        fun toDocumentChange(change: DocumentChangeRef, options: TimestampBehavior): DocumentChangeMessage {
            val changeType = change.type
            var type = 1
            when (EnumSupport.ordinal(changeType)) {
                0 -> {}
                1 -> type = 2
                2 -> type = 3
                else -> throw IllegalArgumentException(
                    "Unknown change type: " +
                        when (changeType) {
                            1 -> "ADDED"
                            2 -> "MODIFIED"
                            3 -> "REMOVED"
                            else -> "null"
                        },
                )
            }

            // Both indexes are widened to Long for the message fields and copied as given,
            // including negative values.
            val oldIndex = change.oldIndex.toLong()
            val newIndex = change.newIndex.toLong()
            val document: DocumentSnapshotMessage = toDocument(change.document, options)

            val documentChange = DocumentChangeMessage()
            if (type == 0) {
                throw IllegalStateException("Nonnull field \"type\" is null.")
            }
            documentChange.type = type
            documentChange.document = document
            documentChange.oldIndex = oldIndex
            documentChange.newIndex = newIndex
            return documentChange
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun toSnapshotQuery(
            firestore: FirebaseFirestore,
            paramPath: String,
            isCollectionGroup: Boolean,
            platformQuery: QueryParameters?,
        ): FirestoreQuery? {
            try {
                // isCollectionGroup chooses between m and l on the Firestore instance. The path is
                // passed unchanged to either one.
                var query: FirestoreQuery = if (isCollectionGroup) {
                    firestore.m(paramPath)
                } else {
                    firestore.l(paramPath)
                }
                // With no parameters the bare reference is returned as the whole query, and
                // nothing below runs.
                if (platformQuery == null) {
                    return query
                }

                val filters = platformQuery.filters
                // The nested filter map is parsed by parseFilter into one filter and applied as a
                // single where clause before the flat conditions.
                if (filters != null) {
                    query = query.where(parseFilter(filters as Map<String, Any?>))
                }

                val whereConditions = platformQuery.where
                // A null where list throws here, and through the catch below it makes the whole
                // method return null.
                Objects.requireNonNull(whereConditions)
                // Each condition is a three-element list: field path, operator string and value.
                // The list operators cast the value to a List, so a non-list value fails the whole
                // query. An unrecognised operator is only logged; that condition is dropped and
                // the rest of the query is still built.
                for (condition in whereConditions as List<List<Any?>>) {
                    val fieldName = condition[0] as FieldPathRef
                    val operator = condition[1] as String
                    val value = condition[2]
                    when (operator) {
                        "==" -> query = query.where(FieldFilterSpec(fieldName, FilterOperator.EQUAL, value))
                        "!=" -> query = query.where(FieldFilterSpec(fieldName, FilterOperator.NOT_EQUAL, value))
                        "<" -> query = query.where(FieldFilterSpec(fieldName, FilterOperator.LESS_THAN, value))
                        "<=" -> query = query.where(FieldFilterSpec(fieldName, FilterOperator.LESS_THAN_OR_EQUAL, value))
                        ">" -> query = query.where(FieldFilterSpec(fieldName, FilterOperator.GREATER_THAN, value))
                        ">=" -> query = query.where(FieldFilterSpec(fieldName, FilterOperator.GREATER_THAN_OR_EQUAL, value))
                        "array-contains" -> query = query.where(FieldFilterSpec(fieldName, FilterOperator.ARRAY_CONTAINS, value))
                        "array-contains-any" -> query = query.where(FieldFilterSpec(fieldName, FilterOperator.ARRAY_CONTAINS_ANY, value as List<Any?>))
                        "in" -> query = query.where(FieldFilterSpec(fieldName, FilterOperator.IN, value as List<Any?>))
                        "not-in" -> query = query.where(FieldFilterSpec(fieldName, FilterOperator.NOT_IN, value as List<Any?>))
                        else -> Log.w("FLTFirestoreMsgCodec", "An invalid query operator $operator was received but not handled.")
                    }
                }

                val singleLimitValue = platformQuery.limit
                // limit and limitToLast are checked independently, so parameters carrying both
                // pass both to the query API, limit first.
                if (singleLimitValue != null) {
                    query = query.limit(singleLimitValue.toLong())
                }

                val singleLimitToLast = platformQuery.limitToLast
                if (singleLimitToLast != null) {
                    query = query.limitToLast(singleLimitToLast.toLong())
                }

                // Without an ordering no cursor can be applied
                val listValue = platformQuery.orderBy ?: return query
                // Each entry pairs a field path with a descending flag: true becomes direction 2
                // and false becomes 1. Orderings are added in list order, and the cursors below
                // are resolved against them.
                for (pair in listValue as List<List<Any?>>) {
                    val fieldName = pair[0] as FieldPathRef
                    val direction = if (pair[1] as Boolean) 2 else 1
                    query = query.orderBy(fieldName, direction)
                }

                // Each cursor turns its values into a bound on the current query, then builds a
                // copy of the core query in which only one cursor slot changes. startAt and endAt
                // pass true to boundFromValues, while startAfter and endBefore pass false.
                // startAfter writes the same slot as startAt, so when both are given startAfter
                // wins.
                val startAtValues = platformQuery.startAt
                if (startAtValues != null) {
                    val startAtDocument = query.boundFromValues("startAt", true, (startAtValues as List<Any?>).toTypedArray())
                    val core = query.core
                    val newCore = CoreQuery(
                        core.path, core.collectionGroup, core.filters, core.explicitSortOrder, core.limit,
                        core.limitType, startAtDocument, core.endAt,
                    )
                    query = FirestoreQuery(newCore, query.firestore)
                }

                val startAfterValues = platformQuery.startAfter
                if (startAfterValues != null) {
                    val startAfterDoc = query.boundFromValues("startAfter", false, (startAfterValues as List<Any?>).toTypedArray())
                    val core = query.core
                    val newCore = CoreQuery(
                        core.path, core.collectionGroup, core.filters, core.explicitSortOrder, core.limit,
                        core.limitType, startAfterDoc, core.endAt,
                    )
                    query = FirestoreQuery(newCore, query.firestore)
                }

                // endAt and endBefore share the end slot the same way, so when both are given,
                // endBefore replaces the bound set by endAt.
                val endAtValues = platformQuery.endAt
                if (endAtValues != null) {
                    val endAtDoc = query.boundFromValues("endAt", true, (endAtValues as List<Any?>).toTypedArray())
                    val core = query.core
                    val newCore = CoreQuery(
                        core.path, core.collectionGroup, core.filters, core.explicitSortOrder, core.limit,
                        core.limitType, core.startAt, endAtDoc,
                    )
                    query = FirestoreQuery(newCore, query.firestore)
                }

                val endBeforeValues = platformQuery.endBefore
                if (endBeforeValues != null) {
                    val endBeforeDoc = query.boundFromValues("endBefore", false, (endBeforeValues as List<Any?>).toTypedArray())
                    val core = query.core
                    val newCore = CoreQuery(
                        core.path, core.collectionGroup, core.filters, core.explicitSortOrder, core.limit,
                        core.limitType, core.startAt, endBeforeDoc,
                    )
                    // Returns as soon as endBefore is applied. Without endBefore, the query built
                    // so far is returned below.
                    return FirestoreQuery(newCore, query.firestore)
                }

                return query
            } catch (e: Exception) {
                Log.e(
                    "FLTFirestoreMsgCodec",
                    "An error occurred while parsing query arguments, this is most likely an error with this SDK.",
                    e,
                )
                return null
            }
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun parseFilter(filters: Map<String, Any?>): FilterSpec {
            return if (filters.containsKey("fieldPath")) {
                val operator = filters["op"] as String
                val fieldPath = filters["fieldPath"] as FieldPathRef
                val value = filters["value"]
                val comparisonFilter = when (operator) {
                    "==" -> FieldFilterSpec(fieldPath, FilterOperator.EQUAL, value)
                    ">" -> FieldFilterSpec(fieldPath, FilterOperator.GREATER_THAN, value)
                    "<" -> FieldFilterSpec(fieldPath, FilterOperator.LESS_THAN, value)
                    ">=" -> FieldFilterSpec(fieldPath, FilterOperator.GREATER_THAN_OR_EQUAL, value)
                    "<=" -> FieldFilterSpec(fieldPath, FilterOperator.LESS_THAN_OR_EQUAL, value)
                    "array-contains" -> FieldFilterSpec(fieldPath, FilterOperator.ARRAY_CONTAINS, value)
                    "array-contains-any" -> FieldFilterSpec(fieldPath, FilterOperator.ARRAY_CONTAINS_ANY, value as List<Any?>)
                    "!=" -> FieldFilterSpec(fieldPath, FilterOperator.NOT_EQUAL, value)
                    "in" -> FieldFilterSpec(fieldPath, FilterOperator.IN, value as List<Any?>)
                    "not-in" -> FieldFilterSpec(fieldPath, FilterOperator.NOT_IN, value as List<Any?>)
                    else -> throw Error("Invalid operator")
                }
                comparisonFilter
            } else {
                val operator = filters["op"] as String
                val rawFilters = filters["queries"] as List<Map<String, Any?>>
                // Children are parsed depth-first and kept in list order before the composite
                // operator is checked. A bad op at the outer level is therefore found only after
                // all of its children have been parsed.
                val subFilters = ArrayList<FilterSpec>()
                val iterator = rawFilters.iterator()
                while (iterator.hasNext()) {
                    subFilters.add(parseFilter(iterator.next()))
                }
                // OR maps to 2 and AND to 1. For example, a map with op AND and two leaf children
                // yields CompositeFilterSpec(1, [first leaf, second leaf]).
                val compositeOp = when (operator) {
                    "OR" -> 2
                    "AND" -> 1
                    else -> throw Error("Invalid operator")
                }
                CompositeFilterSpec(compositeOp, Arrays.asList(*subFilters.toTypedArray()))
            }
        }

        @JvmStatic
        fun isSnapshotPending(snapshot: PagingSnapshot): Boolean {
            // True only while the source is enabled and the mediator has not finished. Either a
            // disabled source or a finished mediator makes it false.
            return snapshot.source.enabled && !snapshot.mediator.finished
        }

        @JvmStatic
        fun toQuerySnapshot(snapshot: QuerySnapshotRef, options: TimestampBehavior): QuerySnapshotMessage {
            val metadata = toSnapshotMetadata(snapshot.metadata)
            val docChanges = snapshot.getDocumentChanges()
            val documentChanges = ArrayList<DocumentChangeMessage>(docChanges.size)
            val changeIterator = docChanges.iterator()
            while (changeIterator.hasNext()) {
                documentChanges.add(toDocumentChange(changeIterator.next(), options))
            }

            val docSnapshots = snapshot.getDocuments()
            val documents = ArrayList<DocumentSnapshotMessage>(docSnapshots.size)
            val docIterator = docSnapshots.iterator()
            while (docIterator.hasNext()) {
                documents.add(toDocument(docIterator.next(), options))
            }

            val querySnapshot = QuerySnapshotMessage()
            querySnapshot.documents = documents
            querySnapshot.documentChanges = documentChanges
            querySnapshot.metadata = metadata
            return querySnapshot
        }

        @JvmStatic
        fun checkArgument(value: Any?, message: String, condition: Boolean) {
            if (!condition) {
                throw ValidationFailure(
                    Conversions.formatMessage(message, value),
                )
            }
        }

        @JvmStatic
        fun toJsonValue(input: Any?): Any? {
            var value = input
            if (value == null) {
                return JSONObject.NULL
            }
            if (value !is JSONArray) {
                if (value is JSONObject) {
                    return value
                }
                if (value == JSONObject.NULL) {
                    return value
                }
                try {
                    if (value is Collection<*>) {
                        val array = JSONArray()
                        for (item in value) {
                            array.put(toJsonValue(item))
                        }
                        return array
                    }
                    // Primitive arrays such as IntArray are not Collections, so they are walked
                    // through reflection. For example, intArrayOf(1, 2) becomes [1, 2], with each
                    // element boxed and converted again.
                    if (value.javaClass.isArray) {
                        val array = JSONArray()
                        val length = java.lang.reflect.Array.getLength(value)
                        for (i in 0 until length) {
                            array.put(toJsonValue(java.lang.reflect.Array.get(value, i)))
                        }
                        return array
                    }
                    if (value is Map<*, *>) {
                        val json = JSONObject()
                        for (entry in value.entries) {
                            // A non-String key throws ClassCastException. The catch below then
                            // turns the whole map into null rather than dropping just that entry.
                            json.put(entry.key as String, toJsonValue(entry.value))
                        }
                        return json
                    }
                    if (value is Boolean || value is Byte || value is Char || value is Double ||
                        value is Float || value is Int || value is Long || value is Short
                    ) {
                        return value
                    }
                    if (value is String) {
                        return value
                    }
                    // Only types whose package name starts with java. fall back to toString, for
                    // example a java.util.Date becomes its string text. Types from other packages
                    // reach the null at the end.
                    if (value.javaClass.getPackage().name.startsWith("java.")) {
                        value = value.toString()
                        return value
                    }
                } catch (ignored: Exception) {
                }
                // Reached for unsupported types and for any conversion that threw. Inside a
                // collection, the parent array receives null for that element instead of failing
                // as a whole.
                value = null
            }
            return value
        }

        @JvmStatic
        fun toSetList(list: List<List<String>>): ArrayList<FieldPathRef> {
            val result = ArrayList<FieldPathRef>(list.size)
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val nestedArray = iterator.next().toTypedArray()
                result.add(FieldPathRef.fromSegments(*nestedArray))
            }
            return result
        }

        @JvmStatic
        fun skipHeaderFlags(reader: BitReader) {
            reader.skipBits(3)
            reader.skipBits(8)
            val hasScaling = reader.readBit()
            val hasUnknown = reader.readBit()
            if (hasScaling) {
                reader.skipBits(5)
            }
            if (hasUnknown) {
                reader.skipBits(6)
            }
        }

        @JvmStatic
        fun skipScalingData(reader: BitReader) {
            val scalingMode = reader.readBits(2)
            var width = 6
            if (scalingMode == 0) {
                reader.skipBits(6)
                return
            }

            var bitWidth = 5
            // count is the variable-length value read with widths 5, 8 and 16, plus one. A stream
            // that runs short makes that read return -1, so count becomes 0 and no entries are
            // skipped. For example, the bits 00011 give count 4, and mode 1 then skips 28 bits.
            val count = readVariableLengthInt(reader, 5, 8, 16) + 1
            if (scalingMode == 1) {
                reader.skipBits(count * 7)
                return
            }
            if (scalingMode == 2) {
                // The long form uses multiplier 1, bitWidth 7 and width 8. The short form uses
                // multiplier 5, bitWidth 5 and width 6, so in the short form a raw value of 36
                // scales to 180.
                val longForm = reader.readBit()
                val multiplier = if (longForm) 1 else 5
                if (longForm) {
                    bitWidth = 7
                }
                if (longForm) {
                    width = 8
                }
                var i = 0
                while (i < count) {
                    var value: Int
                    // A set lead bit marks a fixed 7-bit entry whose value is taken as 0.
                    // Otherwise the entry carries a 2-bit tag, an optional field, a scaled value
                    // and one trailing bit.
                    if (reader.readBit()) {
                        reader.skipBits(7)
                        value = 0
                    } else {
                        // The && short-circuits. bitWidth more bits are read only when the tag is
                        // 3, and one extra bit is skipped only when that field, once scaled, is
                        // non-zero.
                        if (reader.readBits(2) == 3 && reader.readBits(bitWidth) * multiplier != 0) {
                            reader.skipBit()
                        }
                        value = reader.readBits(width) * multiplier
                        if (value != 0 && value != 180) {
                            reader.skipBit()
                        }
                        reader.skipBit()
                    }
                    // For a value other than 0 or 180, one more bit is read. When that bit is set,
                    // the counter advances twice, so the following index is not read as an entry
                    // of its own.
                    if (value != 0 && value != 180 && reader.readBit()) {
                        i++
                    }
                    i++
                }
            }
        }

        @JvmStatic
        fun readVariableLengthInt(
            reader: BitReader,
            n1: Int,
            n2: Int,
            n4: Int,
        ): Int {
            // Rejects widths above 31 and parameter sets whose largest encodable total would
            // overflow an Int. The checked sum itself is discarded; only the check matters.
            Assertions.checkArgument(Math.max(Math.max(n1, n2), n4) <= 31)
            val mask1 = (1 shl n1) - 1
            val mask2 = (1 shl n2) - 1
            CheckedMath.checkedAdd(CheckedMath.checkedAdd(mask1, mask2), 1 shl n4)

            if (reader.bitsLeft() >= n1) {
                var value = reader.readBits(n1)
                if (value == mask1) {
                    if (reader.bitsLeft() < n2) {
                        return -1
                    }
                    val part2 = reader.readBits(n2)
                    value += part2
                    if (part2 == mask2) {
                        if (reader.bitsLeft() < n4) {
                            return -1
                        }
                        return reader.readBits(n4) + value
                    }
                }
                return value
            }
            return -1
        }

        @JvmStatic
        fun getErrorDetails(error: Throwable): ArrayList<String> {
            val errorList = ArrayList<String>(3)
            errorList.add(error.toString())
            errorList.add(error.javaClass.simpleName)
            errorList.add("Cause: ${error.cause}, Stacktrace: ${Log.getStackTraceString(error)}")
            return errorList
        }

        @JvmStatic
        fun ViewModelContent(saveableStateHolder: StateHolderRef, content: ComposableFunction, composer: Composer, changed: Int) {
            val state = composer
            state.startRestartGroup(1211832233)
            state.startReplaceableGroup(1729797275)
            val current = ViewModelOwners.currentOwner(state)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            // When the owner is a p_2, its own default creation extras are used; any other owner
            // gets the empty defaults.
            val defaultViewModelCreationExtras = if (current is androidx.lifecycle.p_2) {
                current.getDefaultViewModelCreationExtras()
            } else {
                ExtrasDefaults.empty
            }
            val viewModel = android.support.v4.media.session.a_2.R(
                BackStackViewModel::class.java,
                current,
                null,
                null,
                defaultViewModelCreationExtras,
                state,
            )
            // Closes the replaceable group opened before the owner lookup, so the view-model
            // lookup stays inside its own group.
            state.endGroup(false)
            val backStackViewModel = viewModel as BackStackViewModel
            // A weak reference keeps the view model from holding saveableStateHolder alive.
            backStackViewModel.stateHolderRef = WeakReference(saveableStateHolder)
            saveableStateHolder.provideState(backStackViewModel.key, content, state, (changed and 0x70) or 0x208)
            // endRestartGroup returns null when nothing in this call can trigger a recomposition,
            // and then no restarter is registered. Otherwise the restarter holds the same holder,
            // content and changed flags, so a recomposition calls this function again with them.
            val scope = state.endRestartGroup() ?: return
            scope.updateBlock = ContentRestarter(saveableStateHolder, content, changed, 4)
        }

        @JvmStatic
        fun DialogNavigatorHost(
            backStackEntry: BackStackEntryRef,
            saveableStateHolder: StateHolderRef,
            content: ComposableFunction,
            composer: Composer,
            changed: Int,
        ) {
            val state = composer
            state.startRestartGroup(-1579360880)
            RuntimeFunctions.provideLocals(
                arrayOf(
                    ViewModelOwners.localOwner.provides(backStackEntry),
                    LocalLifecycleOwner.provides(backStackEntry),
                    LocalSavedStateRegistryOwner.provides(backStackEntry),
                ),
                ComposableFactory.composableLambda(
                    -52928304,
                    state,
                    ProviderContentLambda(saveableStateHolder, content, changed, 10),
                ),
                state,
                56,
            )
            val scope = state.endRestartGroup() ?: return
            scope.updateBlock = OwnersProviderRestarter(changed, 0, backStackEntry, saveableStateHolder, content)
        }

        @JvmStatic
        fun toKeyActionType(event: KeyEvent): Int {
            return when (event.action) {
                0 -> 2
                1 -> 1
                else -> 0
            }
        }

        @JvmStatic
        fun buildParityCheckMatrix(field: FiniteField, polynomial: FieldPolynomial): BinaryMatrix {
            val m = field.degree
            val n = 1 shl m
            // k is the degree read from the coefficient array. For example, m = 4 and k = 2 give n
            // = 16 columns and 8 rows of one Int each.
            var k = polynomial.coefficients.size - 1
            if (polynomial.coefficients[k] == 0) k = -1
            val dp = Array(k) { IntArray(n) }
            val g = Array(k) { IntArray(n) }
            for (i in 0 until n) {
                val firstRow = g[0]
                // Horner's rule evaluates the polynomial at element i, from the top coefficient
                // down, using field multiplication modulo the field polynomial. The first row
                // keeps the field inverse of that value.
                var value = polynomial.coefficients[polynomial.degree]
                for (j in polynomial.degree - 1 downTo 0) {
                    value = polynomial.coefficients[j] xor MathHelpers.fieldMultiply(value, i, polynomial.field.polynomial)
                }
                firstRow[i] = field.inverse(value)
            }
            val modulus = field.polynomial
            // Row i is row i-1 multiplied by the column's own element j, so g[i][j] equals g[0][j]
            // times j raised to the power i.
            for (i in 1 until k) {
                for (j in 0 until n)
                    g[i][j] = MathHelpers.fieldMultiply(g[i - 1][j], j, modulus)
            }
            // dp[i][j] is the xor-sum of g[l][j] times coefficient k+l-i, for l from 0 to i. For i
            // = 0 that is g[0][j] times the leading coefficient.
            for (i in 0 until k) {
                for (j in 0 until n) {
                    for (l in 0..i)
                        dp[i][j] =
                            dp[i][j] xor MathHelpers.fieldMultiply(g[l][j], polynomial.coefficient(k + l - i), modulus)
                }
            }
            // Adding 31 rounds up, so that shifting right by 5 gives the number of Ints per row.
            // For example, n = 16 gives 47 >>> 5 = 1.
            val columns = n + 31
            val result = Array(k * m) { IntArray(columns ushr 5) }
            // Column i lives in word i >>> 5 at bit i & 31. Each set bit l of dp[j][i] sets that
            // column in row (j+1)*m - l - 1, so the top bit of each field value lands in the first
            // of its m rows. For example, with m = 4, j = 0 and l = 0, the bit goes to row 3.
            for (i in 0 until n) {
                val offset = i ushr 5
                val row = 1 shl (i and 0x1f)
                for (j in 0 until k) {
                    val matrixRow = dp[j][i]
                    for (l in 0 until m) {
                        if ((matrixRow ushr l) and 1 != 0) {
                            result[(j + 1) * m - l - 1][offset] =
                                result[(j + 1) * m - l - 1][offset] xor row
                        }
                    }
                }
            }
            return BinaryMatrix().apply {
                val firstRow = result[0]
                if (firstRow.size != columns shr 5) {
                    throw ArithmeticException("Int array does not match given number of columns.")
                }
                numColumns = n
                numRows = result.size
                length = firstRow.size
                // Clear the unused bits of the last word in every row
                val trailingBits = n and 0x1f
                // When n is a multiple of 32 the mask keeps every bit. For n = 16 it is 0xFFFF,
                // which clears the upper half-word of every row's last Int.
                val mask = if (trailingBits == 0) -1 else (1 shl trailingBits) - 1
                for (i in 0 until numRows) {
                    result[i][length - 1] = result[i][length - 1] and mask
                }
                rows = result
            }
        }

        @JvmStatic
        fun filterSupportedMethods(
            stripeIntent: StripeIntent?,
            config: SheetConfiguration?,
            methodRepository: MethodRepository,
        ): List<MethodDefinition> {
            val isDordeVikAvailable = FinancialConnectionsCheck()
            if (stripeIntent != null) {
                val types = stripeIntent.getPaymentMethodTypes()
                if (types != null) {
                    return types
                        .mapNotNull { methodRepository.fromCode(it) }
                        .filter { supportedPaymentMethod(it, stripeIntent, config) != null }
                        .filterNot { stripeIntent.isLiveMode() && stripeIntent.getUnactivatedPaymentMethods().contains(it.code) }
                        .filter { true }
                }
            }
            return emptyList()
        }

        @JvmStatic
        fun addBackPressCallback(
            dispatcher: BackDispatcher,
            lifecycleOwner: LifecycleOwner?,
            onBackPressed: Function1<*, *>,
            mask: Int,
        ): BackPressCallback {
            var resolvedOwner = lifecycleOwner
            if ((mask and 1) != 0) {
                resolvedOwner = null
            }
            val backPressCallback = BackPressCallback(onBackPressed)
            if (resolvedOwner != null) {
                dispatcher.addCallbackWithOwner(backPressCallback, resolvedOwner)
            } else {
                dispatcher.addCallback(backPressCallback)
            }
            return backPressCallback
        }

        @JvmStatic
        fun parseVersion(versionString: String?): VersionInfo? {
            if (versionString == null || versionString.isBlank()) return null
            val matcher = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?").matcher(versionString)
            if (!matcher.matches()) return null
            val major = matcher.group(1)?.let { Integer.parseInt(it) } ?: return null
            val minor = matcher.group(2)?.let { Integer.parseInt(it) } ?: return null
            val patch = matcher.group(3)?.let { Integer.parseInt(it) } ?: return null
            val suffix = matcher.group(4) ?: ""
            // VersionInfo takes the suffix first, then major, minor and patch.
            return VersionInfo(suffix, major, minor, patch)
        }

        @JvmStatic
        fun renderItemList(
            expanded: Boolean,
            controller: SectionController,
            hiddenIdentifiers: Set<*>,
            completeForm: FieldIdentifier,
            composer: Composer,
            changed: Int,
        ) {
            val state = composer
            state.startRestartGroup(-1519035641)
            val items = controller.items
            items.forEachIndexed { index, element ->
                val identifier = element.getIdentifier()
                // The element whose identifier is primaryField is passed 1 where every other
                // element gets 6. The third argument is null for each element here, unlike in
                // renderRowItems, which passes a weighted modifier.
                FormElementRenderer.renderElement(
                    expanded,
                    element,
                    null,
                    hiddenIdentifiers,
                    completeForm,
                    if (identifier == FieldIdentifier.primaryField) 1 else 6,
                    0,
                    state,
                    (changed and 0xe) or 0x1040 or ((changed shl 3) and 0xe000),
                    68,
                )
                if (index != items.lastIndex) {
                    // The divider's colour and thickness both come from the theme, and the same
                    // border stroke width is also passed into the modifier built around
                    // EmptyModifier.
                    val color = ThemeAccess.colors(state).componentDivider
                    val thickness = ThemeAccess.shapes(state).borderStrokeWidth
                    Dividers.divider(
                        androidx.compose.foundation.layout.a_2.k(
                            EmptyModifier.INSTANCE,
                            ThemeAccess.shapes(state).borderStrokeWidth,
                            0.0f,
                            2,
                        ),
                        color,
                        thickness,
                        0.0f,
                        state,
                        0,
                        8,
                    )
                }
            }
            val scope = state.endRestartGroup() ?: return
            // Shares FormSectionRestarter with renderRowItems. The last argument, 5 here and 8
            // there, is the only thing that differs between the two registrations.
            scope.updateBlock = FormSectionRestarter(expanded, controller, hiddenIdentifiers, completeForm, changed, 5)
        }

        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            val high = java.lang.Float.floatToRawIntBits(first).toLong()
            return (java.lang.Float.floatToRawIntBits(second).toLong() and 0xffffffffL) or (high shl 32)
        }

        @JvmStatic
        fun createResourceFont(resId: Int, weight: FontWeightSpec?, style: Int, mask: Int): ResourceFontSpec {
            val resolvedWeight = if ((mask and 2) != 0) FontWeightSpec.defaultWeight else weight
            val resolvedStyle = if ((mask and 4) != 0) 0 else style
            return ResourceFontSpec(resId, resolvedWeight, resolvedStyle, VariationSettings())
        }

        @JvmStatic
        fun SectionTitle(
            title: String,
            composer: Composer,
            changed: Int,
        ) {
            val state = composer
            state.startRestartGroup(-1961147963)
            // Records whether title changed in the low bits of dirty. When nothing changed and the
            // composer allows skipping, the whole body is skipped and only the restarter is
            // registered.
            val dirty = changed or (if (state.changed(title)) 4 else 2)
            if ((dirty and 0xb) == 2 && state.getSkipping()) {
                state.skipToGroupEnd()
            } else {
                state.startDefaults()
                if ((changed and 1) != 0 && !state.getDefaultsInvalid()) {
                    state.skipToGroupEnd()
                }
                state.endDefaults()
                val verticalAlignment = Alignments.centerVertically
                val modifier = EmptyModifier.INSTANCE
                val rowModifier = androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.layout.d_2.c(modifier, 1.0f),
                    0.0f,
                    18f,
                    0.0f,
                    0.0f,
                    13,
                )
                state.startReplaceableGroup(693286680)
                val measurePolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangements.start, verticalAlignment, state, 48)
                state.startReplaceableGroup(-1323940314)
                val hashCode = java.lang.Long.hashCode(state.compoundKeyHash)
                val localMap = state.getCurrentLocalMap()
                val factory = NodeOperations.nodeFactory
                val materialized = LayoutMaterializer.materializerOf(rowModifier)
                // startNode, then createNode when inserting or useNode otherwise, builds the
                // layout node once and reuses it on later recompositions. The setters that follow
                // then refresh its measure policy and locals.
                state.startNode()
                if (state.inserting) {
                    state.createNode(factory)
                } else {
                    state.useNode()
                }
                RuntimeFunctions.applySetter(state, measurePolicy, NodeOperations.setMeasurePolicy)
                RuntimeFunctions.applySetter(state, localMap, NodeOperations.setLocalMap)
                val setHash = NodeOperations.setCompositeKeyHash
                // The composite key hash is written only on insert or when the remembered value
                // differs, so an unchanged hash causes no node update.
                if (state.inserting || state.rememberedValue() != Integer.valueOf(hashCode)) {
                    ComposeInlines.updateCompositeKeyHash(hashCode, state, hashCode, setHash)
                }
                ComposeInlines.invokeMaterialized(0, materialized, NodeUpdater(state), state, 2058660585)
                val rowScope = RowScopeHolder.instance
                ColoredSurface(rowScope.weight(modifier, 1.0f, true), state, 0)
                val labelStyle = MaterialAccess.typography(state).caption
                val color = ThemeAccess.colors(state).subtitle
                Texts.text(
                    title,
                    androidx.compose.foundation.layout.a_2.k(modifier, 8f, 0.0f, 2),
                    color,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    labelStyle,
                    state,
                    (dirty and 0xe) or 0x30,
                    0,
                    65528,
                )
                ColoredSurface(rowScope.weight(modifier, 1.0f, true), state, 0)
                // These four closes balance, in reverse order, the groups and node opened since
                // the first startReplaceableGroup above. Adding or removing an open requires a
                // matching change here.
                state.endGroup(false)
                state.endGroup(true)
                state.endGroup(false)
                state.endGroup(false)
            }
            val scope = state.endRestartGroup() ?: return
            scope.updateBlock = TitleRestarter(title, changed, 8)
        }

        @JvmStatic
        fun ColoredSurface(
            modifier: UiModifier,
            composer: Composer,
            changed: Int,
        ) {
            val state = composer
            state.startRestartGroup(959468831)
            // The body is skipped only when modifier is unchanged and the composer allows
            // skipping. The restarter is registered either way.
            if ((((if (state.changed(modifier)) 4 else 2) or changed) and 0xb) == 2 && state.getSkipping()) {
                state.skipToGroupEnd()
            } else {
                Spacers.spacer(
                    androidx.compose.foundation.layout.d_2.c(
                        androidx.compose.foundation.layout.d_2.d(
                            androidx.compose.foundation.a_2.b(
                                modifier,
                                if (ThemeAccess.isDarkColor(MaterialAccess.colors(state).getSurface())) {
                                    ColorValues.withAlpha(0.2f, ColorValues.onDarkColor)
                                } else {
                                    ColorValues.withAlpha(0.2f, ColorValues.onLightColor)
                                },
                                GraphicsFactory.rectangleShape,
                            ),
                            ThemeAccess.shapes(state).borderStrokeWidth,
                        ),
                        1.0f,
                    ),
                    state,
                    0,
                )
            }
            val scope = state.endRestartGroup() ?: return
            scope.updateBlock = ModifierRestarter(modifier, changed, 2)
        }

        @JvmStatic
        fun renderRowItems(
            expanded: Boolean,
            controller: RowController,
            hiddenIdentifiers: Set<*>,
            completeForm: FieldIdentifier,
            composer: Composer,
            changed: Int,
        ) {
            val state = composer
            state.startRestartGroup(652994833)
            val fields = controller.fields
            val visibleFields = fields.filter { !hiddenIdentifiers.contains(it.getIdentifier()) }
            state.startReplaceableGroup(-492369756)
            // heightState is kept across recompositions. It is created once, as a mutable state
            // holding 0 dp, when the remembered slot is still empty.
            var remembered = state.rememberedValue()
            val empty = ComposerDefaults.empty
            if (remembered === empty) {
                remembered = RuntimeFunctions.createMutableState(DpValue(0f))
                state.updateRememberedValue(remembered)
            }
            state.endGroup(false)
            val heightState = remembered as MutableValue
            if (!visibleFields.isEmpty()) {
                val modifier = EmptyModifier.INSTANCE
                val rowModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                state.startReplaceableGroup(693286680)
                val measurePolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangements.start, Alignments.top, state, 0)
                state.startReplaceableGroup(-1323940314)
                val hashCode = java.lang.Long.hashCode(state.compoundKeyHash)
                val localMap = state.getCurrentLocalMap()
                val factory = NodeOperations.nodeFactory
                val materialized = LayoutMaterializer.materializerOf(rowModifier)
                state.startNode()
                if (state.inserting) {
                    state.createNode(factory)
                } else {
                    state.useNode()
                }
                RuntimeFunctions.applySetter(state, measurePolicy, NodeOperations.setMeasurePolicy)
                RuntimeFunctions.applySetter(state, localMap, NodeOperations.setLocalMap)
                val setHash = NodeOperations.setCompositeKeyHash
                if (state.inserting || state.rememberedValue() != Integer.valueOf(hashCode)) {
                    ComposeInlines.updateCompositeKeyHash(hashCode, state, hashCode, setHash)
                }
                ComposeInlines.invokeMaterialized(0, materialized, NodeUpdater(state), state, 2058660585)
                state.startReplaceableGroup(1576540385)
                visibleFields.forEachIndexed { index, field ->
                    val endPosition = if (index == visibleFields.lastIndex) 6 else 4
                    val startPosition = if (index == 0) 5 else 3
                    // Weight is one divided by the number of visible fields, so three fields get
                    // about 0.333 each. Because the list is non-empty here, the weight is always
                    // positive.
                    val weight = 1.0f / visibleFields.size
                    if (!(weight > 0.0)) {
                        throw IllegalArgumentException("invalid weight $weight; must be greater than zero")
                    }
                    val element = LayoutWeightElement(weight.coerceAtMost(Float.MAX_VALUE), true)
                    state.startReplaceableGroup(1157296644)
                    // The callback is rebuilt only on first composition or when heightState
                    // reports a change. Otherwise each field reuses the remembered lambda.
                    val stateChanged = state.changed(heightState)
                    var onSized = state.rememberedValue()
                    if (stateChanged || onSized === empty) {
                        onSized = SizeCaptureLambda(heightState, 11)
                        state.updateRememberedValue(onSized)
                    }
                    state.endGroup(false)
                    FormElementRenderer.renderElement(
                        expanded,
                        field,
                        androidx.compose.ui.layout.a_2.e(element, onSized as Function1<*, *>),
                        hiddenIdentifiers,
                        completeForm,
                        endPosition,
                        startPosition,
                        state,
                        (changed and 0xe) or 0x1000 or ((changed shl 3) and 0xe000),
                        0,
                    )
                    if (index != visibleFields.lastIndex) {
                        // The divider's height is read from heightState during composition. A new
                        // measured height therefore shows in the dividers once the row recomposes.
                        Dividers.divider(
                            androidx.compose.foundation.layout.d_2.n(
                                androidx.compose.foundation.layout.d_2.d(modifier, (heightState.getValue() as DpValue).value),
                                ThemeAccess.shapes(state).borderStrokeWidth,
                            ),
                            ThemeAccess.colors(state).componentDivider,
                            0.0f,
                            0.0f,
                            state,
                            0,
                            12,
                        )
                    }
                }
                // These closes balance the groups and node opened for the row; changing either
                // side requires changing the other.
                ComposeInlines.endRowGroups(state, false, false, true, false)
                state.endGroup(false)
            }
            val scope = state.endRestartGroup() ?: return
            scope.updateBlock = FormSectionRestarter(expanded, controller, hiddenIdentifiers, completeForm, changed, 8)
        }

        @JvmStatic
        fun intentRequirementsMet(
            requirements: Set<*>?,
            paymentIntent: PaymentIntentModel,
            config: SheetConfiguration?,
        ): Boolean {
            if (requirements != null) {
                val results = requirements.map { item ->
                    when (item as PaymentRequirement) {
                        DelayedSettlementRequirement.INSTANCE -> config != null && config.allowsDelayedPaymentMethods
                        ShippingAddressRequirement.INSTANCE -> {
                            val allowsShipping = config != null && config.allowsShippingAddressMethods
                            val shipping = paymentIntent.shipping
                            // A complete shipping address on the intent satisfies the requirement
                            if (shipping?.name != null &&
                                shipping.address?.line1 != null &&
                                shipping.address?.country != null &&
                                shipping.address?.postalCode != null
                            ) {
                                true
                            } else {
                                allowsShipping
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                // All requirements are evaluated before the check, with no short-circuit, so an
                // unknown requirement throws even when an earlier one already failed.
                return !results.contains(false)
            }
            return false
        }

        @JvmStatic
        fun setupRequirementsMet(requirements: Set<*>?, config: SheetConfiguration?): Boolean {
            if (requirements != null) {
                val results = requirements.map { item ->
                    if (item as DelayedSettlementRequirement != DelayedSettlementRequirement.INSTANCE) {
                        throw NoWhenBranchMatchedException()
                    }
                    config != null && config.allowsDelayedPaymentMethods
                }
                return !results.contains(false)
            }
            return false
        }

        @JvmStatic
        fun drawLayer(scope: DrawScopeRef, layer: GraphicsLayerRef) {
            val canvas = scope.getDrawContext().getCanvas()
            val parentLayer = scope.getDrawContext().graphicsLayer as GraphicsLayerRef?
            if (!layer.isReleased) {
                layer.prepare()
                val impl = layer.impl
                if (!impl.hasDisplayList()) {
                    try {
                        // A failure while recording is swallowed, and drawing continues with
                        // whatever impl currently holds.
                        impl.record(layer.density, layer.layoutDirection, layer, layer.drawBlock)
                    } catch (ignored: Throwable) {
                    }
                }
                // Z is enabled only for layers with positive shadow elevation and disabled again
                // at the end, which keeps the canvas state balanced.
                val elevated = impl.getShadowElevation() > 0.0f
                if (elevated) {
                    canvas.enableZ()
                }
                val nativeCanvas = CanvasConversions.nativeCanvas(canvas)
                val hardwareAccelerated = nativeCanvas.isHardwareAccelerated
                if (!hardwareAccelerated) {
                    val topLeft = layer.topLeft
                    // topLeft and size each pack two 32-bit ints into one Long, with x or width in
                    // the high half and y or height in the low half. For example, a topLeft of
                    // 0x0000000A00000014 gives left 10 and top 20.
                    val left = (topLeft shr 32).toInt().toFloat()
                    val top = (topLeft and 0xffffffffL).toInt().toFloat()
                    val size = layer.size
                    val right = (size shr 32).toInt() + left
                    val bottom = (size and 0xffffffffL).toInt() + top
                    val alpha = impl.getAlpha()
                    val colorFilter = impl.getColorFilter()
                    val blendMode = impl.getBlendMode()
                    // A plain save is enough when alpha is at least 1, the blend mode is 3, there
                    // is no colour filter and the compositing strategy is not 1. In every other
                    // case saveLayer uses a paint carrying alpha, blend mode and filter, so they
                    // apply to the whole layer at once.
                    if (!(alpha < 1.0f) && blendMode == 3 && colorFilter == null && impl.getCompositingStrategy() != 1) {
                        nativeCanvas.save()
                    } else {
                        // The paint is created once and cached on the layer, so later software
                        // draws do not allocate a new one.
                        var paint = layer.softwarePaint
                        if (paint == null) {
                            paint = GraphicsFactory.createPaint()
                            layer.softwarePaint = paint
                        }
                        paint.setAlpha(alpha)
                        paint.setBlendMode(blendMode)
                        paint.setColorFilter(colorFilter)
                        nativeCanvas.saveLayer(left, top, right, bottom, paint.nativePaint)
                    }
                    // The translation and matrix come after the save, so the final restore undoes
                    // them together with the layer bounds.
                    nativeCanvas.translate(left, top)
                    nativeCanvas.concat(impl.calculateMatrix())
                }
                // Outline clipping happens only on software canvases. Rectangles clip directly,
                // rounded rectangles go through a path cached on the layer that is rewound and
                // refilled on each draw, and path outlines clip with their own path. Any other
                // outline type throws.
                val clip = !hardwareAccelerated && layer.clip
                if (clip) {
                    canvas.save()
                    val outline = layer.getOutline()
                    if (outline is RectangleOutline) {
                        CanvasRef.clipRect(canvas, outline.rect)
                    } else if (outline is RoundedOutline) {
                        var path = layer.outlinePath
                        if (path != null) {
                            path.internalPath.rewind()
                        } else {
                            path = Paths.create()
                            layer.outlinePath = path
                        }
                        PathWrapper.addRoundRect(path, outline.roundRect)
                        canvas.clipPath(path)
                    } else {
                        if (outline !is PathOutline) {
                            throw NoWhenBranchMatchedException()
                        }
                        canvas.clipPath(outline.path)
                    }
                }
                if (parentLayer != null) {
                    val tracker = parentLayer.childDependencies
                    if (!tracker.tracking) {
                        // Registering a dependency outside the parent's tracking pass throws.
                        Errors.throwIllegalState("Only add dependencies during a tracking")
                    }
                    val dependencies = tracker.dependencySet as LayerSet?
                    if (dependencies != null) {
                        dependencies.add(layer)
                    } else if (tracker.dependency as GraphicsLayerRef? != null) {
                        val set = LayerSet()
                        set.add(tracker.dependency as GraphicsLayerRef)
                        set.add(layer)
                        tracker.dependencySet = set
                        tracker.dependency = null
                    } else {
                        tracker.dependency = layer
                    }
                    // Compares against the previous pass. A layer found in the old set, or equal
                    // to the old single dependency, is removed from there and not counted again.
                    // Only a layer new to this parent raises parentCount.
                    val oldDependencies = tracker.oldDependencySet as LayerSet?
                    val added: Boolean
                    if (oldDependencies != null) {
                        added = !oldDependencies.remove(layer)
                    } else if (tracker.oldDependency as GraphicsLayerRef? !== layer) {
                        added = true
                    } else {
                        tracker.oldDependency = null
                        added = false
                    }
                    if (added) {
                        layer.parentCount++
                    }
                }
                // The software path swaps the draw scope's density, direction, canvas, size and
                // layer for this layer's values. The finally block restores all five, so the
                // enclosing scope is intact even when drawContent throws.
                if (!CanvasConversions.nativeCanvas(canvas).isHardwareAccelerated) {
                    var drawScope = layer.drawScope
                    if (drawScope == null) {
                        drawScope = CanvasDrawScopeRef()
                        layer.drawScope = drawScope
                    }
                    val density = layer.density
                    val layoutDirection = layer.layoutDirection
                    val layerSize = MathHelpers.toSize(layer.size)
                    val context = drawScope.drawContext
                    val params = context.owner.drawParams
                    val previousDensity = params.density
                    val previousDirection = params.layoutDirection
                    val previousCanvas = context.getCanvas()
                    val previousSize = context.getSize()
                    val previousLayer = context.graphicsLayer as GraphicsLayerRef?
                    context.setDensity(density)
                    context.setLayoutDirection(layoutDirection)
                    context.setCanvas(canvas)
                    context.setSize(layerSize)
                    context.graphicsLayer = layer
                    canvas.save()
                    try {
                        layer.drawContent(drawScope)
                    } finally {
                        canvas.restore()
                        context.setDensity(previousDensity)
                        context.setLayoutDirection(previousDirection)
                        context.setCanvas(previousCanvas)
                        context.setSize(previousSize)
                        context.graphicsLayer = previousLayer
                    }
                } else {
                    impl.draw(canvas)
                }
                // Restores run in the reverse order of the saves: clip first, then Z, then the
                // outer save or saveLayer.
                if (clip) {
                    canvas.restore()
                }
                if (elevated) {
                    canvas.disableZ()
                }
                if (!hardwareAccelerated) {
                    nativeCanvas.restore()
                }
            }
        }

        @JvmStatic
        fun asReadyState(state: ResultState): ReadyState? {
            if (state is ReadyState) {
                return state
            }
            return null
        }

        @JvmStatic
        fun getOrCreateTagHolder(view: View): ViewTagHolder {
            var tag = view.getTag(2131231219) as ViewTagHolder?
            if (tag == null) {
                tag = ViewTagHolder()
                view.setTag(2131231219, tag)
            }
            return tag
        }

        @JvmStatic
        fun supportedPaymentMethod(
            definition: MethodDefinition,
            stripeIntent: StripeIntent,
            config: SheetConfiguration?,
        ): SupportedMethodResult? {
            val mandateType = definition.mandateType
            val oneTimeResult = SupportedMethodResult(mandateType, false, false)
            val setupResult = SupportedMethodResult(mandateType, false, true)
            val reusableResult = SupportedMethodResult(mandateType, true, false)
            val types = stripeIntent.getPaymentMethodTypes()
            val code = definition.code
            if (types.contains(code)) {
                val requirement = definition.requirement
                if (stripeIntent is PaymentIntentModel) {
                    // Setup is needed when the intent asks for on-session or off-session future
                    // use. With one-time or unset usage, it is needed only when the method's own
                    // entry in the payment method options JSON contains setup_future_usage. For
                    // example, options of {"card": {"setup_future_usage": "off_session"}} make
                    // card need setup. A malformed options string throws JSONException out of this
                    // method.
                    val needsSetup = when (stripeIntent.setupFutureUsage) {
                        StripeIntent.Usage.OnSession, StripeIntent.Usage.OffSession -> true
                        StripeIntent.Usage.OneTime, null -> {
                            val optionsJson = stripeIntent.paymentMethodOptionsJson
                            val options = if (optionsJson != null) JSONObject(optionsJson).optJSONObject(code) else null
                            options != null && options.has("setup_future_usage")
                        }
                    }
                    if (!needsSetup) {
                        // Without setup, a known customer plus code support and passing intent and
                        // setup requirements upgrades the method to reusable. Failing that,
                        // passing intent requirements alone still allow one-time use.
                        if (config?.customer != null &&
                            requirement.supportsCode(code) &&
                            intentRequirementsMet(requirement.paymentIntentRequirements, stripeIntent, config) &&
                            setupRequirementsMet(requirement.setupIntentRequirements, config)
                        ) {
                            return reusableResult
                        }
                        if (intentRequirementsMet(requirement.paymentIntentRequirements, stripeIntent, config)) {
                            return oneTimeResult
                        }
                        return null
                    }
                    // When setup is needed, code support, setup requirements and intent
                    // requirements must all pass, and the method is then returned as a setup
                    // result.
                    if (!(requirement.supportsCode(code) &&
                            setupRequirementsMet(requirement.setupIntentRequirements, config) &&
                            intentRequirementsMet(requirement.paymentIntentRequirements, stripeIntent, config))
                    ) {
                        return null
                    }
                } else {
                    // Only payment and setup intents are handled; any other intent type throws. A
                    // setup intent checks only code support and setup requirements.
                    if (stripeIntent !is SetupIntentModel) {
                        throw NoWhenBranchMatchedException()
                    }
                    if (!(requirement.supportsCode(code) && setupRequirementsMet(requirement.setupIntentRequirements, config))) {
                        return null
                    }
                }
                return setupResult
            }
            return null
        }

        /** Composes [content] with the colours of [config] provided. */
        @JvmStatic
        fun ThemedContent(config: config.ThemeConfig, content: ComposableFunction, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1042392470)
            // content receives 0 as its changed flags, not this call's changed value; the value
            // passed to this call is used only by the restarter below.
            RuntimeFunctions.provideLocals(arrayOf(ThemeLocals.localColors.provides(config.colors)), content, composer, 0)
            composer.endRestartGroup()?.updateBlock = app.compose.lambda.SwitchLambda2(config, content, changed, 4)
        }
    }
}

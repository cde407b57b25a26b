/*
 * Wraps requests in Resource states and publishes them through MutableStateFlow holders, converts
 * Resource values into the Async values the screens take, caches vector icons, and gathers small
 * string, set, base64, parcel, listener-holder, price and MultiFactorInfo helpers alongside
 * Compose screens for reservations, member orders and workplaces. A request goes through
 * runResourceRequest, which turns the result into Success, or a caught IOException into Failure.
 * updateAndAwait, loadAndAwait and reloadAndAwait first publish Loading and then that result, and
 * toAsync maps the Resource into Async for composables. EditReservationScreen collects its view
 * model's flows and feeds them into ReservationScaffold. The icon caches are mutable static fields
 * shared by every caller and are filled on first read.
 */
package app.common

import android.icu.text.NumberFormat
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Base64
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.log.LogLevel
import app.log.AppLog.log
import library.LibraryEntry as MainViewModel
import app.meal.RestaurantMealCustomization as Customization
import app.order.OrderViewModel as MealOrderState
import app.employee.Reservation
import reservations.ReservationWithInviteStatus as ReservationDetails
import app.employee.ReservationState as ReservationStatus
import app.sync2.ConfigViewModel as EditReservationViewModel
import app.reservation.edit.InviteMemberType
import app.resource.Async
import app.resource.Failure
import app.resource.Incomplete
import app.resource.ListHolder
import app.resource.LoadFailure
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.resource.LoadEmpty as Uninitialized
import app.ui.ActiveWorkplaceContent
import app.ui.AsyncContent
import app.ui.CustomizationContent
import app.ui.MainContent
import app.ui.MealQuantityContent
import app.ui.MemberOrderPageContent
import app.ui.MemberOrderSheetContent
import app.ui.reservation.BottomSheetScaffoldContent
import app.ui.reservation.ScopedLaunchAction
import app.ui.ReservationContent
import app.ui.ReservationSheetDefaults
import app.ui.ReservationSheetHandle
import app.ui.ReservationTopBar
import app.ui.SheetContainer
import app.ui.WorkplaceTopBar
import app.ui.WorkplaceUpdatesContent
import app.ui.navigateToMemberOrder
import app.ui.navigateToOrderSummary
import app.ui.rememberMealCallback
import app.model.restaurants.Restaurant as Workplace
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.common.api.internal.ListenerHolders
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import com.google.android.gms.internal.firebase_auth_api.zzafq
import com.google.firebase.auth.MultiFactorInfo
import com.google.firebase.auth.PhoneMultiFactorInfo
import com.google.firebase.auth.TotpMultiFactorInfo
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import com.ramcosta.composedestinations.result.onResult
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.Executor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonPrimitive
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The class is abstract and has no members of its own, so it cannot be instantiated directly;
 * every helper lives in the companion and is reached as AppUtils.name.
 */
@Suppress("UNUSED")
abstract class AppUtils {

    companion object {

        /**
         * Starts null and is filled by the first read of ArrowBackIcon; setting it back to null
         * makes the next read rebuild the icon.
         */
        @JvmField
        var arrowBackIconCache: ImageVector? = null
        /**
         * Starts null and is filled by the first read of ArrowDropDownIcon; setting it back to
         * null makes the next read rebuild the icon.
         */
        @JvmField
        var arrowDropDownIconCache: ImageVector? = null
        @JvmField
        var sharedIconCache: ImageVector? = null
        @JvmField
        var extraIconCache: ImageVector? = null
        @JvmField
        var spareIconCache: ImageVector? = null

        /**
         * Marks the state as loading with its current data, runs the request
         * and publishes the result.
         */
        suspend fun <T> updateAndAwait(
            stateHolder: MutableStateFlow<Resource<T>?>,
            updateFunction: suspend () -> T
        ): Resource<T> {
            // Set current state to loading
            val currentState = stateHolder.value
            // The previous data is kept, so a screen can keep showing it while the request runs;
            // for example, Success(list) becomes Loading(list), and a null holder becomes
            // Loading(null).
            stateHolder.value = Loading(currentState?.data)
            // The request runs with Resource.requestRunner as the receiver. If the call throws
            // instead of returning a Resource, the next assignment is skipped and the holder is
            // left at Loading.
            val result = Resource.requestRunner.run { runResourceRequest(updateFunction) }
            stateHolder.value = result
            return result
        }

        /**
         * Converts API Status to ApiException
         */
        fun toApiException(status: Status): ApiException {
            // A Status that carries a resolution becomes a ResolvableApiException, which a caller
            // can catch to start that resolution; any other Status becomes a plain ApiException
            // with the same status.
            return if (status.resolution != null) {
                ResolvableApiException(status)
            } else {
                ApiException(status)
            }
        }

        /**
         * ArrowBack icon - Material Design arrow back
         * Cached to prevent recreation on every access
         */
        val ArrowBackIcon: ImageVector
            get() {
                // After the first build, the cached instance is returned, so every caller shares
                // one ImageVector object.
                val existing = arrowBackIconCache
                if (existing != null) return existing

                // The 24 by 24 viewport matches the 24dp default size, so one path unit is one dp.
                // autoMirror flips the arrow in right-to-left layouts.
                val icon = ImageVector.Builder(
                    name = "AutoMirrored.Filled.ArrowBack",
                    defaultWidth = 24.0f.dp,
                    defaultHeight = 24.0f.dp,
                    viewportWidth = 24.0f,
                    viewportHeight = 24.0f,
                    autoMirror = true
                ).apply {
                    addPath(
                        pathData = PathBuilder().apply {
                            // The outline runs from (20,11) left to (7.83,11), up the head edge to
                            // (13.42,5.41) and (12,4), down to the tip at (4,12), on to (12,20)
                            // and (13.41,18.59), back to (7.83,13), right to (20,13), and up to
                            // (20,11). That gives a two-unit-thick shaft with a head that points
                            // left.
                            moveTo(20.0f, 11.0f)
                            horizontalLineTo(7.83f)
                            lineToRelative(5.59f, -5.59f)
                            lineTo(12.0f, 4.0f)
                            lineToRelative(-8.0f, 8.0f)
                            lineToRelative(8.0f, 8.0f)
                            lineToRelative(1.41f, -1.41f)
                            lineTo(7.83f, 13.0f)
                            horizontalLineTo(20.0f)
                            verticalLineToRelative(-2.0f)
                            close()
                        }.nodes,
                        fill = SolidColor(Color.Black)
                    )
                }.build()

                // The cache is written without any locking. Two threads that read it while it is
                // still null may each build an icon, and the last write is the one kept.
                arrowBackIconCache = icon
                return icon
            }

        /**
         * ArrowDropDown icon - Material Design dropdown arrow
         * Cached to prevent recreation on every access
         */
        val ArrowDropDownIcon: ImageVector
            get() {
                val existing = arrowDropDownIconCache
                if (existing != null) return existing

                // No autoMirror here, because the downward triangle is symmetric and looks the
                // same in either layout direction.
                val icon = ImageVector.Builder(
                    name = "Filled.ArrowDropDown",
                    defaultWidth = 24.0f.dp,
                    defaultHeight = 24.0f.dp,
                    viewportWidth = 24.0f,
                    viewportHeight = 24.0f
                ).apply {
                    addPath(
                        pathData = ArrayList<PathNode>(32).apply {
                            add(PathNode.MoveTo(7.0f, 10.0f))
                            add(PathNode.RelativeLineTo(5.0f, 5.0f))
                            add(PathNode.RelativeLineTo(5.0f, -5.0f))
                            add(PathNode.Close)
                        },
                        fill = SolidColor(Color.Black)
                    )
                }.build()

                // Stored the same way as the back arrow, so later reads skip the build.
                arrowDropDownIconCache = icon
                return icon
            }

        /**
         * Duplicate elements collapse into one, and HashSet keeps no insertion order.
         */
        fun <T> newHashSet(vararg elements: T): HashSet<T> = hashSetOf(*elements)

        /**
         * Builds a lazy iterator from a sequence block
         */
        fun <T> buildIterator(block: suspend SequenceScope<T>.() -> Unit): Iterator<T> = iterator(block)

        /**
         * Interleaves the characters of both strings; the first may be at most one character longer
         */
        fun interleave(first: String, second: String): String {
            // Only a length difference of 0 or 1 passes the check. For example, "ace" with "bd"
            // gives "abcde", while "ab" with "abc" gives -1 and throws.
            val lengthDifference = first.length - second.length
            if (lengthDifference < 0 || lengthDifference > 1) {
                throw IllegalArgumentException("Invalid input received")
            }
            // The capacity equals the final length, so the builder never has to grow.
            val builder = StringBuilder(first.length + second.length)
            for (index in first.indices) {
                builder.append(first[index])
                // When the first string is one character longer, its last character has no partner
                // and is appended alone.
                if (second.length > index) {
                    builder.append(second[index])
                }
            }
            return builder.toString()
        }

        /**
         * linkedSetOf keeps the order in which elements were first inserted and drops later
         * duplicates.
         */
        fun <T> newLinkedSet(vararg elements: T): Set<T> = linkedSetOf(*elements)

        /**
         * Runs a resource request with exception handling
         */
        suspend fun <T> runResourceRequest(
            request: suspend () -> T
        ): Resource<T> {
            // Only IOException is caught. Any other exception, coroutine cancellation included,
            // propagates to the caller.
            return try {
                Success(request())
            } catch (e: IOException) {
                // The failure is logged at ERROR level together with the exception before being
                // returned as a value.
                log(LogLevel.ERROR, e, "Resource::resourceRequest") { "Request failed" }
                // The Failure carries no data, so a state holder that gets this result loses the
                // data that Loading had kept.
                Failure(null, e)
            }
        }

        /**
         * Collections.singleton returns an immutable one-element set, so calling add or remove on
         * it throws UnsupportedOperationException.
         */
        fun <T> singletonSet(element: T): Set<T> = Collections.singleton(element)

        /**
         * Appends the map as a flat JSON object of string values
         */
        fun appendJsonMap(builder: StringBuilder, map: HashMap<String, String?>) {
            // Produces output such as {"a":"x","b":null}. An empty map gives {}, and keys appear
            // in HashMap iteration order, not insertion order.
            builder.append("{")
            var first = true
            for (key in map.keys) {
                // The first flag puts a comma before every entry except the first, so there is
                // never a leading or trailing comma.
                if (!first) {
                    builder.append(",")
                }
                // A key that maps to null is written as a bare JSON null, not as a quoted string.
                val value = map[key]
                // Keys and values are quoted and escaped as JSON strings.
                builder.append(JsonPrimitive(key).toString())
                builder.append(":")
                if (value == null) {
                    builder.append("null")
                } else {
                    builder.append(JsonPrimitive(value).toString())
                }
                first = false
            }
            builder.append("}")
        }

        /**
         * Converts boolean to tri-state byte (1=true, 0=false, -1=null)
         */
        fun Boolean?.toTriStateBooleanByte(): Byte {
            // Pairs with byteToBoolean. For example, true becomes 1 and back to true, and null
            // becomes -1 and back to null.
            return when (this) {
                true -> 1
                false -> 0
                null -> -1
            }.toByte()
        }

        /**
         * Converts an enrollment record to MultiFactorInfo for public API
         *
         * @return MultiFactorInfo instance, or null if the input is null or has neither a phone number nor TOTP info
         */
        fun zzafq?.toMultiFactorInfo(): MultiFactorInfo? {
            // The phone case is checked first, so a record whose zze() is non-empty becomes
            // PhoneMultiFactorInfo even when zzb() is also set. The TOTP branch is taken only when
            // zze() is null or empty and zzb() is non-null.
            return when {
                this == null -> null
                !TextUtils.isEmpty(zze()) -> PhoneMultiFactorInfo(
                    zzd(),
                    zzc(),
                    zza(),
                    Preconditions.checkNotEmpty(zze())
                )
                zzb() != null -> TotpMultiFactorInfo(
                    zzd(),
                    zzc(),
                    zza(),
                    Preconditions.checkNotNull(zzb(), "totpInfo cannot be null.")
                )
                else -> null
            }
        }

        /**
         * A null or empty input gives a new empty list. Otherwise, entries that map to null are
         * dropped, so the result can be shorter than the input, and it is always a fresh mutable
         * ArrayList.
         */
        fun toMultiFactorInfoList(list: List<zzafq>?): ArrayList<MultiFactorInfo> {
            if (list != null && !list.isEmpty()) {
                val result = ArrayList<MultiFactorInfo>()
                for (item in list) {
                    val info = item.toMultiFactorInfo()
                    if (info != null) {
                        result.add(info)
                    }
                }
                return result
            }
            return ArrayList()
        }

        /**
         * Converts nullable byte to nullable boolean
         */
        fun Byte.byteToBoolean(): Boolean? {
            // Only 1 and 0 map to a Boolean. Any other byte, such as -1 or 5, gives null.
            return when (this.toInt()) {
                1 -> true
                0 -> false
                else -> null
            }
        }

        /**
         * Crossfade is keyed on order.status(), so the page animates only when that status
         * changes. The page itself is drawn from order, member, state and the callbacks passed
         * straight through.
         */
        @Composable
        fun MemberOrderScreen(
            modifier: Modifier = Modifier,
            order: Async,
            member: Async,
            onQuantityChange: (Any?) -> Unit = {},
            state: MealOrderState,
            onMealSelected: (Any?, Any?) -> Unit = { _, _ -> },
            onSubmit: (Any?) -> Unit,
            onAddMeal: suspend () -> Unit = {},
            onRemoveMeal: suspend () -> Unit = {},
        ) {
            Column(modifier = modifier.fillMaxSize()) {
                Crossfade(targetState = order.status()) {
                    MemberOrderPageContent(
                        order, onQuantityChange, state, onMealSelected, member, onSubmit, onAddMeal, onRemoveMeal
                    )
                }
            }
        }

        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        fun MemberOrderSheet(
            modifier: Modifier = Modifier,
            order: Async,
            onVisibleChange: (Boolean) -> Unit,
            state: MealOrderState,
            onMealSelected: (Any?, Any?) -> Unit,
            onSubmit: (Any?) -> Unit,
            member: Async,
            onAddMeal: suspend () -> Unit = {},
            onRemoveMeal: suspend () -> Unit,
        ) {
            // skipPartiallyExpanded means the sheet is either fully open or hidden, with no
            // half-height stop.
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            // A dismissal only reports false through onVisibleChange. The caller owns visibility
            // and must stop composing this sheet for it to go away.
            ModalBottomSheet(
                onDismissRequest = { onVisibleChange(false) },
                modifier = modifier,
                sheetState = sheetState
            ) {
                // Each argument is forwarded unchanged, with onVisibleChange passed along so the
                // content can close the sheet the same way a dismissal does.
                MemberOrderSheetContent(
                    order, member, onVisibleChange, state, onMealSelected, onSubmit, onAddMeal, onRemoveMeal
                )
            }
        }

        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        fun ReservationScaffold(
            modifier: Modifier = Modifier,
            reservation: Async,
            currentUserId: String?,
            guests: Async,
            currentUserGuest: Async,
            currentGuestList: Async,
            onBack: (() -> Unit)? = null,
            onInviteMember: suspend (InviteMemberType) -> Unit,
            onGuestSelected: ((Any?) -> Unit)? = null,
            onGuestOrderClick: (Any?) -> Unit = {},
            memberOrderSelections: Async,
            subtotal: Async,
            initialSheetValue: SheetValue = SheetValue.PartiallyExpanded,
            onEditOrder: ((Any?) -> Unit)? = null,
            onViewOrder: (Any?) -> Unit = {},
            submission: Async? = null,
        ) {
            // The cast accepts null, but a non-null value of another type throws
            // ClassCastException. A missing reservation or state leaves status null, and isLocked
            // false.
            val details = reservation.getOrNull() as ReservationDetails?
            val status = details?.reservation?.state
            // Orders can no longer be changed once the reservation is underway
            val isLocked = status != null &&
                (status == ReservationStatus.Active || status == ReservationStatus.Submitted ||
                    status == ReservationStatus.Completed)
            // Whether the invite sheet is showing is held here and handed to ReservationContent,
            // which reads and changes it.
            val showInviteSheet = remember { mutableStateOf(false) }
            // The invite sheet also skips its half-height stop; its state is passed to
            // ReservationContent along with the visibility flag.
            val inviteSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            val scope = rememberCoroutineScope()
            // The peek height lives in state and starts at ReservationSheetDefaults.peekHeight.
            // ReservationSheetHandle receives the state and can change it, and the scaffold reads
            // .value, so a change recomposes the sheet at the new height.
            val peekHeight = remember { mutableStateOf(ReservationSheetDefaults.peekHeight) }
            val lazyListState = rememberLazyListState()
            // The scaffold state is remembered, so initialSheetValue only matters on first
            // composition; passing a different value later does not move the sheet.
            val scaffoldState = rememberBottomSheetScaffoldState(
                bottomSheetState = rememberStandardBottomSheetState(initialValue = initialSheetValue)
            )
            // derivedStateOf makes readers recompose only when the boolean flips. Scrolling from
            // item 3 to item 7 changes nothing, while moving between item 0 and item 1 does.
            val isListScrolled = remember { derivedStateOf { lazyListState.firstVisibleItemIndex > 0 } }
            // Collapses the order sheet before handing the selection to the matching callback
            val onSelectionChange: (Any?) -> Unit = { selection ->
                scope.launch { scaffoldState.bottomSheetState.partialExpand() }
                if (onEditOrder != null) onEditOrder(selection) else onViewOrder(selection)
            }
            // Back is intercepted only while the sheet is fully expanded, and it then collapses
            // the sheet to its peek height. In the partial state, back reaches the usual handlers.
            BackHandler(enabled = scaffoldState.bottomSheetState.currentValue == SheetValue.Expanded) {
                scope.launch { scaffoldState.bottomSheetState.partialExpand() }
            }
            // Swiping is disabled only when submission equals Uninitialized. The default null is
            // not equal to it, so the sheet can be swiped when no submission is passed.
            BottomSheetScaffold(
                sheetContent = {
                    Y.with1<ColumnScope>(BottomSheetScaffoldContent(memberOrderSelections, lazyListState, submission, ScopedLaunchAction(scope, onEditOrder, onViewOrder, scaffoldState, 0), isLocked)).invoke(this)
                },
                modifier = modifier.fillMaxSize(),
                scaffoldState = scaffoldState,
                sheetPeekHeight = peekHeight.value,
                sheetDragHandle = {
                    ReservationSheetHandle(
                        scaffoldState, submission, isLocked, currentUserGuest, subtotal, isListScrolled,
                        peekHeight, scope, lazyListState
                    )
                },
                sheetSwipeEnabled = submission != Uninitialized,
                topBar = { ReservationTopBar(onBack) },
            ) {
                // The body receives the invite sheet state, its visibility flag and the shared
                // coroutine scope, so invite actions launched there run in this composable's
                // scope.
                ReservationContent(
                    reservation, inviteSheetState, guests, onInviteMember, currentGuestList, currentUserId,
                    onGuestOrderClick, onGuestSelected, showInviteSheet, scope
                )
            }
        }

        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        fun EditReservationScreen(
            navigator: DestinationsNavigator,
            resultRecipient: ResultRecipient<*, Any?>,
            reservation: Reservation,
            viewModel: EditReservationViewModel = koinViewModel(parameters = { parametersOf(reservation) }),
        ) {
            // This is kept as a State rather than its value, so the remembered onViewOrder lambda
            // reads the latest selections when it is called.
            val memberOrderSelections = viewModel.memberOrderSelections.collectAsState()
            // Results returned from a destination screen go to the view model, and cancellation
            // goes to onResultCancelled.
            resultRecipient.onResult(
                onCancelled = { viewModel.onResultCancelled() },
                onValue = { viewModel.onResultReceived(it) }
            )
            val reservationState = viewModel.reservation.collectAsState().value
            // The user id is read from userFlow.value, not collected. It is picked up only when
            // something else recomposes this screen.
            val currentUserId = viewModel.session.userFlow.value?.id?.value
            val guests = viewModel.guests.collectAsState().value
            val currentUserGuest = viewModel.currentUserGuest.collectAsState().value
            val currentGuestList = viewModel.currentGuestList.collectAsState().value
            // Remembered per navigator, so ReservationScaffold gets the same lambda instance
            // across recompositions.
            val onBack: () -> Unit = remember(navigator) { { navigator.navigateUp() } }
            val onGuestSelected: (Any?) -> Unit = { viewModel.selectGuest(it) }
            val onGuestOrderClick: (Any?) -> Unit = { navigator.navigateToMemberOrder(reservation, it) }
            val selections = memberOrderSelections.value
            val subtotal = viewModel.subtotal.collectAsState().value
            val onEditOrder: (Any?) -> Unit = { viewModel.editOrder(it) }
            // Keyed on navigator and the State object, not its value. The lambda stays the same
            // while the selections it reads stay current.
            val onViewOrder: (Any?) -> Unit = remember(navigator, memberOrderSelections) {
                { navigator.navigateToOrderSummary(memberOrderSelections.value, it) }
            }
            // Once the reservation is submitted, its confirmation opens.
            val confirmation = viewModel.confirmation.collectAsState().value
            // The effect restarts on each new confirmation. Clearing it to null first means a
            // confirmation opens the summary once; the restart caused by that null then does
            // nothing.
            LaunchedEffect(confirmation) {
                if (confirmation != null) {
                    viewModel.confirmation.value = null
                    onViewOrder(confirmation)
                }
            }
            // submission is collected inline, so its changes recompose this call like the other
            // collected flows.
            ReservationScaffold(
                reservation = reservationState,
                currentUserId = currentUserId,
                guests = guests,
                currentUserGuest = currentUserGuest,
                currentGuestList = currentGuestList,
                onBack = onBack,
                onInviteMember = viewModel::inviteMember,
                onGuestSelected = onGuestSelected,
                onGuestOrderClick = onGuestOrderClick,
                memberOrderSelections = selections,
                subtotal = subtotal,
                onEditOrder = onEditOrder,
                onViewOrder = onViewOrder,
                submission = viewModel.submission.collectAsState().value,
            )
        }

        @Composable
        fun MealQuantityEditor(
            modifier: Modifier = Modifier,
            state: MealOrderState,
            onQuantityUpdate: (Any?) -> Unit,
            onAddMeal: suspend () -> Unit,
            onRemoveMeal: suspend () -> Unit,
            onDismiss: (Any?) -> Unit,
        ) {
            // No selected meal means the editor is adding a new meal rather than changing an
            // existing one. The flag is passed to MealQuantityContent.
            val isNewMeal = state.selectedMeal.value == null
            val scope = rememberCoroutineScope()
            // Both suspend callbacks are wrapped by rememberMealCallback and then handed, with
            // this composable's coroutine scope, to MealQuantityContent.
            val addMeal = rememberMealCallback(onAddMeal)
            val removeMeal = rememberMealCallback(onRemoveMeal)
            SheetContainer(modifier = modifier) {
                MealQuantityContent(state, onQuantityUpdate, addMeal, removeMeal, scope, onDismiss, isNewMeal)
            }
        }

        /**
         * Surface holding only the customization options
         */
        @Composable
        fun CustomizationScaffold(
            customization: Customization
        ) {
            // The background comes from the theme's surfaceContainerHigh color, so it follows
            // light and dark schemes.
            Surface(color = MaterialTheme.colorScheme.surfaceContainerHigh) {
                CustomizationContent(customization)
            }
        }

        @Composable
        fun WorkplaceSwitcher(
            modifier: Modifier = Modifier,
            currentWorkplace: Workplace?,
            workplaces: Async,
            updates: Async,
            onSwitchWorkplace: (Any?) -> Unit,
            onRefetchWorkplaces: () -> Unit,
            onManageEmployees: () -> Unit,
        ) {
            // The expanded flag is shared with WorkplaceTopBar, which reads and sets it.
            val expanded = remember { mutableStateOf(false) }
            Scaffold(
                modifier = modifier,
                topBar = { WorkplaceTopBar(currentWorkplace, workplaces, onSwitchWorkplace, expanded) }
            ) {
                WorkplaceUpdatesContent(onManageEmployees, currentWorkplace, updates)
            }
            Column(modifier = modifier.padding(16.dp)) {
                Row {}
            }
        }

        /**
         * The default view model is scoped to the activity taken from LocalContext. That cast
         * throws ClassCastException when the context is not a ComponentActivity.
         */
        @Composable
        fun MainRoute(
            navigator: DestinationsNavigator,
            viewModel: MainViewModel = koinViewModel(
                viewModelStoreOwner = LocalContext.current as ComponentActivity
            ),
        ) {
            // Keyed on Unit, refresh runs once when MainRoute enters composition, not on
            // recomposition. It runs again only if MainRoute leaves and re-enters.
            LaunchedEffect(Unit) {
                viewModel.refresh()
            }
            Scaffold(modifier = Modifier.fillMaxSize()) {
                MainContent(viewModel, navigator)
            }
        }

        /**
         * Active workplace header
         */
        @Composable
        fun ActiveWorkplaceHeader(
            modifier: Modifier = Modifier,
            activeWorkplace: Async,
            workplaces: Async,
            updates: Async,
            onClick: () -> Unit,
            onSwitch: (Any?) -> Unit,
            onManage: () -> Unit = {},
        ) {
            // Both onLoading and onError are empty, so nothing is drawn in those states;
            // ActiveWorkplaceContent appears only once activeWorkplace has content to show.
            AsyncContent(
                state = activeWorkplace,
                modifier = modifier.fillMaxSize(),
                onLoading = {},
                onError = {},
            ) {
                ActiveWorkplaceContent(workplaces, updates, onSwitch, onClick, onManage)
            }
        }

        /**
         * Shares the flow in the view model's scope
         */
        context(viewModel: ViewModel)
        /**
         * This needs a ViewModel as context. Eagerly starts collecting at once and keeps
         * collecting for the life of viewModelScope, and the StateFlow holds initialValue until
         * the first emission.
         */
        fun Flow<Async>.stateInViewModel(initialValue: Incomplete = Uninitialized): StateFlow<Async> {
            return stateIn(viewModel.viewModelScope, SharingStarted.Eagerly, initialValue)
        }

        /**
         * The screen's load state for a request's result: Loading without data is LoadEmpty,
         * Loading with data is that data refreshing.
         */
        fun <T> Resource<T>?.toAsync(): Async = when (this) {
            // For example, Loading(null) gives Uninitialized, Loading(list) gives ListHolder(list,
            // true), Success(list) gives ListHolder(list), and Failure keeps both its data and its
            // throwable in LoadFailure.
            null -> Uninitialized
            is Loading -> if (data == null) Uninitialized else ListHolder(data, true)
            is Success -> ListHolder(data)
            is Failure -> LoadFailure(data, throwable)
        }

        fun <T> MutableStateFlow<Resource<T>>.markLoading() {
            // Keeps the current data while switching to Loading, so Success(5) becomes Loading(5).
            value = Loading(value.data)
        }

        /**
         * Flow emitting the loading state followed by the request result
         */
        fun <T> createFlowWrapper(
            flowProvider: suspend () -> T
        ): Flow<Resource<T>> = flow {
            // The flow is cold, so every collector runs flowProvider again. Each run first emits
            // Loading(null), which toAsync turns into Uninitialized, and then emits Success or
            // Failure.
            emit(Loading(null))
            emit(runResourceRequest(flowProvider))
        }

        /**
         * Converts integer cents to a US dollar price string
         */
        fun Int?.intToPrice(): String {
            // Cents are divided by 100 as a double and formatted with the US locale whatever the
            // device locale is; for example, 1234 gives "$12.34".
            return NumberFormat.getCurrencyInstance(Locale.US).format(this!!.toDouble() / 100)
        }

        /**
         * A non-null entry point for the same formatting, for example 5 gives "$0.05".
         */
        fun centsToDollars(cents: Int): String = cents.intToPrice()

        /**
         * Creates a looper-based listener holder for Google Play Services integration
         *
         * @param looper The looper to dispatch callbacks on
         * @param listener The listener callback object
         * @param listenerType String identifier for the listener type
         * @return ListenerHolder that manages the looper-based callback dispatch
         * @throws NullPointerException if listener, looper, or listenerType is null
         */
        fun <L : Any> createLooperListenerHolder(
            looper: Looper,
            listener: L,
            listenerType: String
        ): ListenerHolder<L> {
            // The arguments are reordered to listener, looper, listenerType to match
            // ListenerHolders.createListenerHolder.
            return ListenerHolders.createListenerHolder(listener, looper, listenerType)
        }

        /**
         * Creates an executor-based listener holder for Google Play Services integration
         *
         * @param listener The listener callback object
         * @param listenerType String identifier for the listener type
         * @param executor The executor to dispatch callbacks on
         * @return ListenerHolder that manages the executor-based callback dispatch
         * @throws NullPointerException if listener or executor is null
         */
        fun <L : Any> createExecutorListenerHolder(
            listener: L,
            listenerType: String,
            executor: Executor
        ): ListenerHolder<L> {
            // The same library call with an executor in place of a looper; again the arguments are
            // reordered for ListenerHolders.
            return ListenerHolders.createListenerHolder(listener, executor, listenerType)
        }

        /**
         * Creates a listener key for Google Play Services integration
         *
         * @param listener The listener callback object
         * @param listenerType String identifier for the listener type
         * @return ListenerKey identifying the listener
         * @throws NullPointerException if listener is null
         * @throws IllegalArgumentException if listenerType is empty
         */
        fun <L : Any> createListenerRegistration(
            listener: L,
            listenerType: String
        ): ListenerHolder.ListenerKey<L> {
            // Passes the same listener and type string straight to
            // ListenerHolders.createListenerKey.
            return ListenerHolders.createListenerKey(listener, listenerType)
        }

        /**
         * Decodes a URL-safe, unpadded base64 string to bytes
         * Throws IllegalArgumentException if the string is not valid base64
         */
        fun decodeBase64(base64: String?): ByteArray? {
            // A null input passes through as null instead of reaching the decoder.
            if (base64 == null) {
                return null;
            }
            // The flags match encodeBase64, so its output decodes back to the same bytes. URL_SAFE
            // reads '-' and '_' where standard base64 uses '+' and '/'.
            return Base64.decode(base64, Base64.NO_PADDING or Base64.URL_SAFE or Base64.NO_WRAP);
        }

        /**
         * Converts a byte array to a Parcelable object
         *
         * @param bytes Raw byte array representing a parcelled object
         * @param creator The CREATOR field of the class implementing Parcelable
         * @return The parcelled object
         */
        fun <T : SafeParcelable> parseParcelable(bytes: ByteArray, creator: Parcelable.Creator<T>): T {
            // Kotlin callers cannot pass null, but this check still guards Java callers passing a
            // null creator.
            Preconditions.checkNotNull(creator);

            // A parcel is taken from the platform pool, and the bytes are copied into it with
            // unmarshall.
            val parcel: Parcel = Parcel.obtain();
            parcel.unmarshall(bytes, 0, bytes.size);
            // unmarshall leaves the read position at the end of the data, so it is moved back to
            // 0; without this, createFromParcel would read nothing.
            parcel.setDataPosition(0);

            val parcelable: T = creator.createFromParcel(parcel);

            // The parcel goes back to the pool after the object is built, so the parcel must not
            // be used after this point.
            parcel.recycle();

            return parcelable;
        }

        /**
         * Encode bytes to a URL-safe, unpadded base64 string
         */
        fun encodeBase64(bytes: ByteArray?): String? {
            if (bytes == null) {
                return null;
            }
            // With NO_PADDING, two input bytes give three characters instead of four ending in
            // '=', and NO_WRAP keeps long output on a single line with no line breaks.
            return Base64.encodeToString(bytes, Base64.NO_PADDING or Base64.URL_SAFE or Base64.NO_WRAP);
        }

        fun valuesEqual(first: Int, second: Int): Boolean = first == second

        /**
         * Marks the state as loading with the given data, runs the request
         * and publishes the result.
         */
        suspend fun <T> loadAndAwait(
            stateHolder: MutableStateFlow<Resource<T>>,
            data: T?,
            updateFunction: suspend () -> T
        ): Resource<T> {
            // The caller chooses which data shows during the load; for example, passing null
            // clears the screen, which reloadAndAwait avoids.
            stateHolder.value = Loading(data)
            val result = Resource.requestRunner.run { runResourceRequest(updateFunction) }
            stateHolder.value = result
            return result
        }

        /**
         * Reloads the state while keeping its current data visible
         */
        suspend fun <T> reloadAndAwait(
            stateHolder: MutableStateFlow<Resource<T>>,
            updateFunction: suspend () -> T
        ): Resource<T> {
            // Reuses the holder's current data, so Success(list) turns into Loading(list) until
            // the request finishes.
            return loadAndAwait(stateHolder, stateHolder.value.data, updateFunction)
        }
    }
}

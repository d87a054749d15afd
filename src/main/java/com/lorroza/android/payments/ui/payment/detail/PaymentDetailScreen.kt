/*
 * Shows one payment's details in Compose, loading them through PaymentDetailViewModel and running
 * refunds through RefundViewModel. The state flows of both view models drive a Scaffold: the body
 * is a loading, content or error view with pull-to-refresh, the bottom bar handles disputes, and
 * the top bar shows actions only once content exists. Taps on contact fields leave the app through
 * the email chooser or dialer intents, or copy text to the clipboard, while detail reloads and
 * refunds go back to the view models as dispatched actions. A successful refund reloads the same
 * paymentId and shows a toast. The refund dialog is only composed when the loaded payment has
 * order references.
 */
package com.lorroza.android.payments.ui.payment.detail

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.lorroza.android.design.RosettaTheme
import com.lorroza.android.money.Money
import com.lorroza.android.payments.R
import com.lorroza.android.payments.tracking.PaymentsEventTracker
import com.lorroza.android.payments.ui.payment.detail.cards.BillingDetailsCard
import com.lorroza.android.payments.ui.payment.detail.cards.PaymentDetailHeaderCard
import com.lorroza.android.payments.ui.payment.detail.cards.PaymentDetailsCard
import com.lorroza.android.payments.ui.payment.detail.cards.PaymentLatestTransactionActivityCard
import com.lorroza.android.payments.ui.payment.detail.cards.ShippingDetailsCard
import com.lorroza.android.payments.ui.payment.refund.RefundDialog
import com.lorroza.android.payments.ui.payment.refund.RefundViewAction
import com.lorroza.android.payments.ui.payment.refund.RefundViewEffect
import com.lorroza.android.payments.ui.payment.refund.RefundViewModel

/**
 * Every reload (the first load, pull-to-refresh and a refund success) dispatches LoadDetail with
 * the paymentId argument, so the id passed here is the only key for the data shown.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PaymentDetailScreen(
    paymentId: String,
    navController: NavController,
    tracker: PaymentsEventTracker,
    onBack: () -> Unit,
    onOpenOrderDetails: (String) -> Unit,
    onShowMultipleOrderAlert: (menuActionItem: MenuActionItem) -> Unit,
    onPrintOrder: (orderId: String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: PaymentDetailViewModel = hiltViewModel(),
    refundViewModel: RefundViewModel = hiltViewModel(),
    onOpenPayoutDetails: (payoutId: String) -> Unit
) {
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    val uriHandler = LocalUriHandler.current
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so both
    // states are stale only while the screen is not visible.
    val paymentState by viewModel.state.collectAsStateWithLifecycle()
    val refundState by refundViewModel.state.collectAsStateWithLifecycle()

    // The spinner is tied to the state being Loading, not to a local flag. A pull only dispatches
    // LoadDetail and relies on the view model moving to Loading and then to Content or Error.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = paymentState == PaymentDetailState.Loading,
        onRefresh = {
            viewModel.dispatchAction(PaymentDetailAction.LoadDetail(paymentId))
        },
    )

    // Keyed on Unit, so this runs once each time the screen enters composition, not on every
    // recomposition, and not again if paymentId changes while the screen stays composed.
    LaunchedEffect(Unit) {
        viewModel.dispatchAction(PaymentDetailAction.LoadDetail(paymentId))
    }

    // Collects refund effects for as long as the screen is composed. After a refund the detail is
    // loaded again so the card data reflects it, and then a toast confirms it.
    LaunchedEffect(Unit) {
        refundViewModel.effect.collect { effect ->
            when (effect) {
                is RefundViewEffect.RefundSucceeded -> {
                    viewModel.dispatchAction(PaymentDetailAction.LoadDetail(paymentId = paymentId))
                    showSuccessToast(context)
                }
            }
        }
    }

    // Held here so the top bar actions can open and close their menu. remember keeps it across
    // recompositions but resets it when the screen leaves composition.
    val showMenu = remember { mutableStateOf(false) }
    // Null while the state is Loading or Error, and null if the payment has no order references.
    // The top bar gets orEmpty() and the refund dialog checks isNotEmpty, so neither sees null.
    val order = (paymentState as? PaymentDetailState.Content)?.payment?.orderReferences

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(id = R.string.payment_details_title)) },
                navigationIcon = { BackIconButton(onBack) },
                actions = {
                    (paymentState as? PaymentDetailState.Content)?.let { content ->
                        PaymentDetailTopBarActions(
                            order.orEmpty(),
                            showMenu,
                            content,
                            onPrintOrder,
                            onShowMultipleOrderAlert,
                            refundViewModel
                        )
                    }
                },
                backgroundColor = RosettaTheme.colors.base,
                contentColor = RosettaTheme.colors.fg.default
            )
        },
        bottomBar = {
            PaymentDetailBottomBar(
                paymentState,
                ShowAcceptDisputeAlertClick(viewModel),
                ConfirmAcceptDisputeClick(tracker, viewModel))
        },
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                contentAlignment = Alignment.TopStart
            ) {
                // paymentState is a delegated property, so Kotlin cannot smart-cast it inside the
                // branches. That is why the Content branch casts explicitly.
                when (paymentState) {
                    is PaymentDetailState.Loading -> {
                        PaymentDetailLoadingState()
                    }
                    is PaymentDetailState.Content -> {
                        // The caller's modifier is passed positionally as the last argument, with
                        // pullRefresh added. Only this branch uses the caller's modifier; the
                        // error branch starts from a fresh Modifier and the loading branch has no
                        // pull gesture.
                        PaymentDetailContent(
                            state = paymentState as PaymentDetailState.Content,
                            onViewAllTransactionsClick = NavigateToTransactionHistoryClick(navController),
                            onBillingEmailClick = { showSendEmailChooser(context, it) },
                            onBillingEmailLongClick = { setClipboardText(clipboardManager, it) },
                            onBillingPhoneNumberClick = { showPhoneDialer(context, it) },
                            onBillingPhoneNumberLongClick = { setClipboardText(clipboardManager, it) },
                            onShippingEmailClick = { showSendEmailChooser(context, it) },
                            onShippingEmailLongClick = { setClipboardText(clipboardManager, it) },
                            onShippingPhoneNumberClick = { showPhoneDialer(context, it) },
                            onShippingPhoneNumberLongClick = { setClipboardText(clipboardManager, it) },
                            onOpenOrderDetails = onOpenOrderDetails,
                            onOpenPayoutDetails = onOpenPayoutDetails,
                            onContactCustomerAboutDispute =
                                { linkId, email -> showSendEmailChooser(context, email, linkId) },
                            onLearnMoreAboutDisputeClick = { link ->
                                openUrl(
                                    uriHandler,
                                    link
                                )
                            },
                            modifier.pullRefresh(pullRefreshState)
                        )
                    }
                    is PaymentDetailState.Error -> {
                        PaymentDetailErrorState(
                            modifier = Modifier.pullRefresh(pullRefreshState)
                        )
                    }
                }

                // Declared after the body inside the same Box, so it draws on top of it, pinned to
                // the top centre, and shows during the first load as well as on refresh.
                PullRefreshIndicator(
                    refreshing = paymentState == PaymentDetailState.Loading,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter)
                )
            }

            if (order?.isNotEmpty() == true) {
                // Composed only when there is at least one order reference, which also keeps
                // first() below from throwing on an empty list. Whether it is visible is decided
                // by refundState. The refund is always filed against the first reference, with the
                // amount the dialog passes as it.
                RefundDialog(
                    state = refundState,
                    onRequestRefund = { order?.let { order ->
                        refundViewModel.dispatchAction(
                            RefundViewAction.RequestRefund(
                                paymentId = paymentId,
                                orderId = order.first().referenceId,
                                refundAmount = it
                            )
                        )
                    } ?: Unit},
                    onDismiss = { refundViewModel.dispatchAction(RefundViewAction.Hide) }
                )
            }
        }
    )
}

/**
 * The message/rfc822 type limits the chooser to apps that handle email, and EXTRA_EMAIL must be an
 * array even for one address. When title is null the subject is empty; for a dispute contact the
 * link id is passed as title, so it becomes the subject.
 */
internal fun showSendEmailChooser(context: Context, emailAddress: String, title: String? = null) {
    val emailIntent = Intent(Intent.ACTION_SEND).apply {
        putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
        putExtra(
            Intent.EXTRA_SUBJECT,
            title ?: ""
        )
        type = "message/rfc822"
    }
    context.startActivity(Intent.createChooser(emailIntent, ""))
}

/**
 * Delegates to Compose's UriHandler, which opens the link in whatever app the platform picks for
 * it.
 */
internal fun openUrl(uriHandler: UriHandler, url: String) {
    uriHandler.openUri(url)
}

/**
 * ClipboardManager.setText takes an AnnotatedString, so the plain string is wrapped without any
 * styling.
 */
internal fun setClipboardText(clipboardManager: ClipboardManager, text: String) {
    clipboardManager.setText(AnnotatedString(text))
}

/**
 * ACTION_DIAL only opens the dialer with the number filled in and does not place the call. The
 * number is put into the URI as given, e.g. "+15550100" becomes "tel:+15550100".
 */
internal fun showPhoneDialer(context: Context, phoneNumber: String) {
    val intent = Intent(Intent.ACTION_DIAL).apply {
        data = Uri.parse("tel:$phoneNumber")
    }
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // No app on the device can show the dialer, so the tap does nothing.
    }
}

/**
 * An expression body, so it returns whatever dispatchAction returns. The dialog itself appears
 * only when refundState changes in response to Show.
 */
internal fun showRefundDialog(refundViewModel: RefundViewModel, money: Money) =
    refundViewModel.dispatchAction(RefundViewAction.Show(money))

/**
 * Uses the string-resource overload of makeText, so the message is resolved against the given
 * context.
 */
internal fun showSuccessToast(context: Context) {
    Toast.makeText(
        context,
        R.string.payment_refund_dialog_success_message,
        Toast.LENGTH_SHORT
    ).show()
}

/**
 * verticalScroll gives the Box a nested-scroll source, which pullRefresh needs to detect a pull
 * even though the short message never scrolls. The padding is applied before the scroll, so it
 * stays fixed around the text.
 */
@Composable
fun PaymentDetailErrorState(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .background(RosettaTheme.colors.base)
            .fillMaxSize()
            .padding(RosettaTheme.spacing.sixteen)
            .verticalScroll(rememberScrollState()),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(id = R.string.generic_error_message),
            color = RosettaTheme.colors.fg.default,
            textAlign = TextAlign.Center,
            style = RosettaTheme.typography.body.book
        )
    }
}

/**
 * Only a themed background. The progress spinner comes from the PullRefreshIndicator that the
 * screen draws above it.
 */
@Composable
fun PaymentDetailLoadingState(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .background(RosettaTheme.colors.base)
            .fillMaxSize()
    )
}

/**
 * Stacks the payment cards in one scrolling column, 16 apart. The caller's modifier comes first so
 * that pullRefresh wraps the scroll, which is what lets a pull at the top of the list start a
 * refresh.
 */
@Composable
fun PaymentDetailContent(
    state: PaymentDetailState.Content,
    onViewAllTransactionsClick: () -> Unit,
    onBillingEmailClick: (String) -> Unit,
    onBillingEmailLongClick: (String) -> Unit,
    onBillingPhoneNumberClick: (String) -> Unit,
    onBillingPhoneNumberLongClick: (String) -> Unit,
    onShippingEmailClick: (String) -> Unit,
    onShippingEmailLongClick: (String) -> Unit,
    onShippingPhoneNumberClick: (String) -> Unit,
    onShippingPhoneNumberLongClick: (String) -> Unit,
    onOpenOrderDetails: (String) -> Unit,
    onOpenPayoutDetails: (payoutId: String) -> Unit,
    onContactCustomerAboutDispute: (String, String) -> Unit,
    onLearnMoreAboutDisputeClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(RosettaTheme.spacing.sixteen),
    ) {
        val payment = state.payment
        // The header variant below leaves out bottom padding. Every other card gets 16 on all
        // sides with the base background and full width.
        val modifierWithPadding =
            Modifier
                .background(RosettaTheme.colors.bg.base)
                .fillMaxWidth()
                .padding(RosettaTheme.spacing.sixteen)

        val headerModifierWithPadding =
            Modifier
                .background(RosettaTheme.colors.bg.base)
                .fillMaxWidth()
                .padding(
                    start = RosettaTheme.spacing.sixteen,
                    end = RosettaTheme.spacing.sixteen,
                    top = RosettaTheme.spacing.sixteen
                )

        PaymentDetailHeaderCard(
            payment = payment,
            onOpenOrderDetails = onOpenOrderDetails,
            onOpenPayoutDetails = onOpenPayoutDetails,
            onContactCustomerAboutDispute = onContactCustomerAboutDispute,
            modifier = headerModifierWithPadding,
            onLearnMoreAboutDisputeClick = onLearnMoreAboutDisputeClick
        )

        PaymentLatestTransactionActivityCard(
            payment = payment,
            modifier = modifierWithPadding,
            onViewAllClick = onViewAllTransactionsClick
        )

        PaymentDetailsCard(
            payment = payment,
            modifier = modifierWithPadding
        )

        // The card's callbacks take no value; each lambda reads the field from payment. A null
        // email or billing phone number makes the tap or long press do nothing.
        BillingDetailsCard(
            payment = payment,
            onEmailClick = { payment.email?.let(onBillingEmailClick) },
            onEmailLongClick = { payment.email?.let(onBillingEmailLongClick) },
            onPhoneNumberClick = { payment.billingPhoneNumber?.let(onBillingPhoneNumberClick) },
            modifier = modifierWithPadding,
            onPhoneNumberLongClick = { payment.billingPhoneNumber?.let(onBillingPhoneNumberLongClick) }
        )

        // The shipping card is left out entirely when hasShippingDetails() is false. Its handlers
        // read the shipping email and phone, which are separate from the billing fields, and also
        // skip nulls.
        if (payment.hasShippingDetails()) {
            ShippingDetailsCard(
                payment = payment,
                modifier = modifierWithPadding,
                onEmailClick = { payment.shippingEmail?.let(onShippingEmailClick) },
                onEmailLongClick = { payment.shippingEmail?.let(onShippingEmailLongClick) },
                onPhoneNumberClick = { payment.shippingPhoneNumber?.let(onShippingPhoneNumberClick) },
                onPhoneNumberLongClick = {
                    payment.shippingPhoneNumber?.let(
                        onShippingPhoneNumberLongClick
                    )
                }
            )
        }
    }
}

/**
 * Renders the content with getPreviewPayment() and a no-op for every callback, so nothing in the
 * preview navigates or launches intents.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun PaymentDetailContentPreview(payment: PaymentDetailRenderable = getPreviewPayment()) {
    PaymentDetailContent(
        state = PaymentDetailState.Content(payment),
        onViewAllTransactionsClick = {},
        onBillingEmailClick = {},
        onBillingEmailLongClick = {},
        onBillingPhoneNumberClick = {},
        onBillingPhoneNumberLongClick = {},
        onShippingEmailClick = {},
        onShippingEmailLongClick = {},
        onShippingPhoneNumberClick = {},
        onShippingPhoneNumberLongClick = {},
        onOpenOrderDetails = {},
        onOpenPayoutDetails = {},
        onContactCustomerAboutDispute = { _, _ -> },
        onLearnMoreAboutDisputeClick = {}
    )
}

/**
 * Shows the empty loading background inside RosettaTheme so the theme colours resolve.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun PaymentDetailLoadingStatePreview() {
    RosettaTheme {
        PaymentDetailLoadingState()
    }
}

/**
 * Shows the generic error message centred inside RosettaTheme.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun PaymentDetailErrorStatePreview() {
    RosettaTheme {
        PaymentDetailErrorState()
    }
}

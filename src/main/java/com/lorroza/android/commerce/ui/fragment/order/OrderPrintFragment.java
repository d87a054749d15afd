/*
 * Loads an order's invoice as HTML into a WebView. When print is called, it hands the presenter a
 * print adapter made from that WebView, together with the order ID. Each resume shows the progress
 * overlay, attaches the presenter and requests the HTML. The presenter answers through
 * showInvoice, hideLoadingView or showErrorMessage. The order ID comes from the arguments set in
 * create.
 */
package com.lorroza.android.commerce.ui.fragment.order;

import android.os.Bundle;
import android.print.PrintDocumentAdapter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.extensions.android.support.v4.app.FragmentKt;
import com.lorroza.android.commerce.databinding.FragmentOrderPrintBinding;
import com.lorroza.android.commerce.ui.fragment.BusFragment;
import com.lorroza.android.commerce.ui.presenter.order.OrderPrintPresenter;
import com.lorroza.android.commerce.ui.util.ToastUtils;
import com.lorroza.android.commerce.ui.view.presenter.order.OrderPrintView;
import com.lorroza.android.commons.util.Logger;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint(BusFragment.class)
public class OrderPrintFragment extends Hilt_OrderPrintFragment implements OrderPrintView {
    public static final String TAG = "OrderPrintFragment";

    /**
     * Name given to the print document built from the WebView.
     */
    private static final String DOCUMENT_NAME = "ORDER INVOICE";
    private static final Logger LOG = new Logger(OrderPrintFragment.class);
    
    @Inject OrderPrintPresenter orderPrintPresenter;

    private FragmentOrderPrintBinding binding;

    private String orderId;


    public static OrderPrintFragment create(String orderId) {
        OrderPrintFragment fragment = new OrderPrintFragment();
        FragmentKt.putArgument(fragment, "ORDER_ID", orderId);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        orderId = getArguments().getString("ORDER_ID");
    }

    @Override
    public void onResume() {
        super.onResume();

        // The overlay is made visible and fully opaque again on each resume, since dismissProgress
        // fades it out after an earlier load.
        binding.progress.progressContainer.setVisibility(View.VISIBLE);
        binding.progress.progressContainer.setAlpha(1.0f);

        orderPrintPresenter.activate();
        orderPrintPresenter.attachView(this);
        orderPrintPresenter.pullOrderHtml(orderId);
    }

    @Override
    public void onPause() {
        super.onPause();

        orderPrintPresenter.detachView();
        orderPrintPresenter.deactivate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is set only here, so onResume and the view callbacks depend on the view having
        // been created.
        binding = FragmentOrderPrintBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_order_print, menu);
    }

    @Override
    public void hideLoadingView() {
        dismissProgress();
    }

    @Override
    public void showInvoice(String orderHtml) {
        // With a null base URL the WebView falls back to about:blank, so relative links in the
        // HTML have no real base; the text is decoded as UTF-8.
        binding.orderPrintWebview.loadDataWithBaseURL(null, orderHtml, "text/HTML", "UTF-8", null);
    }

    @Override
    public void showErrorMessage(int errorMessageId) {
        ToastUtils.show(getActivity(), errorMessageId);
    }

    /**
     * Prints whatever the WebView currently holds. Any exception while creating the adapter or
     * handing it to the presenter is logged and reported with a toast instead of being thrown.
     */
    public void print() {
        try {
            PrintDocumentAdapter printAdapter = binding.orderPrintWebview.createPrintDocumentAdapter(DOCUMENT_NAME);
            orderPrintPresenter.printOrderHtml(printAdapter, orderId);
        } catch (Exception e) {
            LOG.error("Print error", e);
            ToastUtils.show(getActivity(), R.string.unable_to_print);
        }
    }

    private void dismissProgress() {
        binding.progress.progressContainer.fadeOut();
    }

}

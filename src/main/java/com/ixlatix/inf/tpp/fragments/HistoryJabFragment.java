/*
 * Shows an employee's position history as a list that loads more pages as the user scrolls down.
 * onCreateView reads and decodes the employee code from private preferences, sets up the list with
 * an adapter over historyJabatanList and asks for the first page at offset 0. The scroll listener
 * asks for the next page once the last row is fully visible. GetData appends each returned page to
 * the shared list and refreshes the adapter. The loading flag gates the two: the listener clears
 * it before a request, and GetData sets it again when a page arrives or a request fails.
 */
package com.ixlatix.inf.tpp.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixlatix.inf.tpp.R;
import com.ixlatix.inf.tpp.adapters.Adapter;
import com.ixlatix.inf.tpp.configs.AppSharedPreff;
import com.ixlatix.inf.tpp.helper.EncoderString;
import com.ixlatix.inf.tpp.helper.MyRetrofitClient;
import com.ixlatix.inf.tpp.model.HistoryJabatan;
import com.ixlatix.inf.tpp.retrointerfaces.UserInterface;
import com.ixlatix.inf.tpp.viewholders.HistoryViewHolder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryJabFragment extends Fragment{
    /**
     * ButterKnife.bind fills these views in onCreateView and unbinder.unbind clears them in
     * onDestroyView, so they may only be touched between those two calls.
     */
    @BindView(R.id.view_progress) LinearLayout viewProgress;
    @BindView(R.id.rv_history) RecyclerView rvHistory;
    @BindView(R.id.view_data) LinearLayout viewData;
    @BindView(R.id.view_loading) RelativeLayout viewLoading;
    @BindView(R.id.progressbar) ProgressBar progressbar;
    @BindView(R.id.txt_error) TextView txtError;

    Unbinder unbinder;
    /**
     * Holds the latest page request so that onDestroyView can cancel it.
     */
    Call<List<HistoryJabatan>> listCall;
    Adapter<HistoryJabatan, HistoryViewHolder> historyViewHolderAdapter;
    LinearLayoutManager mLayoutManager;

    /**
     * The adapter reads this same list instance, so each page is added here and then announced
     * with notifyDataSetChanged instead of handing over a new list.
     */
    List<HistoryJabatan> historyJabatanList = new ArrayList<>();

    String KodePegawai;

    SharedPreferences preferences;

    /**
     * True while another page may be asked for. The scroll listener clears it before calling
     * GetData, so a burst of scroll events sends only one request.
     */
    private boolean loading = true;
    int pastVisiblesItems, visibleItemCount, totalItemCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history_jab, container, false);
        unbinder = ButterKnife.bind(this, view);
        preferences = getActivity().getSharedPreferences(AppSharedPreff.PERSONDATA + ".inf", Context.MODE_PRIVATE);
        // When no code is stored, an empty string is decoded.
        KodePegawai = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.KODEPEGAWAI, ""));

        historyViewHolderAdapter = new Adapter<HistoryJabatan, HistoryViewHolder>(R.layout.row_history, HistoryViewHolder.class, HistoryJabatan.class, historyJabatanList) {
            @Override
            protected void bindView(final HistoryViewHolder holder, HistoryJabatan model, int position) {
                holder.OnBind(model, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

            }
        };

        mLayoutManager = new LinearLayoutManager(getActivity());
        rvHistory.setLayoutManager(mLayoutManager);
        rvHistory.setHasFixedSize(true);
        rvHistory.setAdapter(historyViewHolderAdapter);
        rvHistory.addOnScrollListener(OnScrollListener());

        // Offset 0 asks for the first page.
        GetData(0);

        return view;
    }

    private RecyclerView.OnScrollListener OnScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only a downward scroll can reach the end of the list, so upward and sideways
                // moves are ignored.
                if (dy > 0) {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                    int lastItem = mLayoutManager.findLastCompletelyVisibleItemPosition();

                    if (loading) {
                        // lastItem + 1 is the number of rows up to the last one in full view, and
                        // it becomes the next offset. For example, with 10 rows and position 9
                        // fully visible, 10 <= 10 holds and GetData(10) asks for the rows after
                        // the tenth.
                        if (totalItemCount <= (lastItem + 1)) {
                            loading = false;
                            GetData(lastItem + 1);
                        }
                    }
                }
            }
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling before unbind makes the pending call report to onFailure as cancelled, and
        // that callback skips it, so nothing writes to views that unbind has just cleared.
        if (listCall != null) listCall.cancel();
        unbinder.unbind();
    }

    private void GetData(int index) {
        viewProgress.setVisibility(View.VISIBLE);
        // The last argument is the offset of the first row wanted, which equals the number of rows
        // already loaded.
        listCall = MyRetrofitClient.getClient().create(UserInterface.HistoryJab.class).historyJab("History", KodePegawai, index);
        listCall.enqueue(new Callback<List<HistoryJabatan>>() {
            @Override
            public void onResponse(Call<List<HistoryJabatan>> call, Response<List<HistoryJabatan>> response) {
                // The full-screen loading view is hidden after the first answer of any kind,
                // successful or not.
                viewLoading.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    List<HistoryJabatan> historyJabatans = response.body();
                    // A null or empty page ends paging; a failed one leaves it open.
                    if (historyJabatans != null && historyJabatans.size() > 0) {
                        historyJabatanList.addAll(historyJabatans);
                        loading = true;
                    } else {
                        loading = false;
                    }

                    // viewData stays visible as long as any row has loaded, so an empty later page
                    // keeps the earlier rows on screen.
                    if (historyJabatanList.size() > 0) {
                        viewData.setVisibility(View.VISIBLE);
                    } else {
                        viewData.setVisibility(View.GONE);
                    }

                    historyViewHolderAdapter.notifyDataSetChanged();
                    viewProgress.setVisibility(View.GONE);
                } else {
                    // A failed page is told, hides the progress and lets the next scroll ask again.
                    viewProgress.setVisibility(View.GONE);
                    loading = true;
                    txtError.setText("Error\n" + response.code());
                }
            }

            @Override
            public void onFailure(Call<List<HistoryJabatan>> call, Throwable t) {
                // Cancelled calls come from onDestroyView after the views are unbound, so they are
                // logged and shown nowhere.
                if (!call.isCanceled()) {
                    Log.d(HistoryJabFragment.this.getClass().getSimpleName(), "Error OnFailure : " + t.getMessage());
                    progressbar.setVisibility(View.GONE);
                    viewProgress.setVisibility(View.GONE);
                    loading = true;
                    txtError.setText("Error\n" + t.getMessage());
                }
            }
        });

    }
}

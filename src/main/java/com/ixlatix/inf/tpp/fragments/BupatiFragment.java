/*
 * Shows a paged, searchable list of Pegawai records fetched with Retrofit, filtered by the codes
 * stored for the signed-in user. onCreateView reads those codes from shared preferences, wires the
 * adapter, scroll listener and search view, and requests the first page at index 0. Scrolling down
 * to the last loaded row asks for the next page, starting at the number of rows already held,
 * guarded by the loading flag. Each change of the search text schedules a reset 300 ms later that
 * cancels the running request, empties the list and reloads from index 0. Every page arrives
 * through GetPegawai's callback, which appends to pegawaiList, re-arms or stops paging and toggles
 * the progress and data views. Tapping a row opens AktivitasBawahanActivity with that Pegawai.
 */
package com.ixlatix.inf.tpp.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixlatix.inf.tpp.R;
import com.ixlatix.inf.tpp.activities.AktivitasBawahanActivity;
import com.ixlatix.inf.tpp.adapters.Adapter;
import com.ixlatix.inf.tpp.configs.AppSharedPreff;
import com.ixlatix.inf.tpp.helper.EncoderString;
import com.ixlatix.inf.tpp.helper.MyRetrofitClient;
import com.ixlatix.inf.tpp.model.Pegawai;
import com.ixlatix.inf.tpp.retrointerfaces.JurnalInterface;
import com.ixlatix.inf.tpp.viewholders.PegawaiViewHolder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BupatiFragment extends Fragment {

    Unbinder unbinder;
    /**
     * Decoded once in onCreateView and sent unchanged with every page request; a missing
     * preference is read as an empty string before decoding.
     */
    String KodePegawai, KodeJabatan, KodeOPD;
    SharedPreferences preferences;
    LinearLayoutManager mLayoutManager;
    /**
     * Holds only the latest request; each GetPegawai call replaces it, so cancelling it stops just
     * the request started most recently.
     */
    Call<List<Pegawai>> listCall;
    Adapter<Pegawai, PegawaiViewHolder> pegawaiViewHolderAdapter;
    int visibleItemCount, totalItemCount, pastVisiblesItems;

    /**
     * Collects every page loaded for the current search text, in arrival order; it is given to the
     * adapter and is emptied only when a new search runs.
     */
    List<Pegawai> pegawaiList = new ArrayList<>();

    @BindView(R.id.rv_pegawai)
    RecyclerView rvPegawai;
    @BindView(R.id.txt_jumlah_bawahan)
    TextView txtJumlahBawahan;
    @BindView(R.id.searchview)
    SearchView searchview;
    @BindView(R.id.view_progress)
    LinearLayout viewProgress;
    @BindView(R.id.view_data)
    LinearLayout viewData;

    /**
     * Gates scroll paging: while true, the next scroll to the end may ask for a page and sets it
     * false. A response sets it back to true unless the page came back empty, which stops paging
     * until a later non-empty page.
     */
    private boolean loading = true;
    /**
     * Holds the latest query text, which both the delayed search and scroll paging read, so later
     * pages keep the same filter.
     */
    String TextSearch = "";
    /**
     * Runs the delayed search; clearing its queue drops any search that has not run yet.
     */
    Handler mHandler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bupati, container, false);
        unbinder = ButterKnife.bind(this, view);
        unbinder = ButterKnife.bind(this, view);
        preferences = getActivity().getSharedPreferences(AppSharedPreff.PERSONDATA + ".inf", Context.MODE_PRIVATE);
        KodeJabatan = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.KODEJABATAN, ""));
        KodeOPD = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.KODEOPD, ""));
        KodePegawai = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.KODEPEGAWAI, ""));
        pegawaiViewHolderAdapter = new Adapter<Pegawai, PegawaiViewHolder>(R.layout.row_pegawai,
                PegawaiViewHolder.class,
                Pegawai.class,
                pegawaiList) {
            @Override
            protected void bindView(PegawaiViewHolder holder, Pegawai model, final int position) {
                // The click handler reads the row from the adapter's data at the bound position
                // only when the row is tapped.
                holder.OnBind(model, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), AktivitasBawahanActivity.class);
                        // Pegawai goes in as a Serializable extra, so it has to
                        // implement Serializable.
                        intent.putExtra("Pegawai", pegawaiViewHolderAdapter.getmData().get(position));
                        startActivity(intent);
                    }
                });
            }
        };
        mLayoutManager = new LinearLayoutManager(getActivity());
        rvPegawai.setLayoutManager(mLayoutManager);
        rvPegawai.setHasFixedSize(true);
        rvPegawai.setAdapter(pegawaiViewHolderAdapter);
        // Later pages are requested only by scrolling; the first page is requested directly with
        // index 0.
        rvPegawai.addOnScrollListener(OnScrollListener());
        GetPegawai(0, TextSearch);
        searchview.setQueryHint("Cari Pegawai");
        searchview.setOnQueryTextListener(OnQueryTextListener());
        return view;
    }

    private SearchView.OnQueryTextListener OnQueryTextListener() {
        return new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke stores the text and restarts a 300 ms timer, so a search runs
                // only after a pause in typing; typing "abc" quickly runs one search for "abc",
                // not three.
                TextSearch = newText;
                mHandler.removeCallbacksAndMessages(null);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The old request is cancelled and the list is cleared and redrawn before
                        // the new request, so a late page for the old text is stopped and stale
                        // rows do not stay on screen while loading.
                        listCall.cancel();
                        pegawaiList.clear();
                        pegawaiViewHolderAdapter.notifyDataSetChanged();
                        GetPegawai(0, TextSearch);
                    }
                }, 300);
                return true;
            }
        };
    }

    private RecyclerView.OnScrollListener OnScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can fetch; scrolling up never requests a page.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                    int lastItem = mLayoutManager.findLastCompletelyVisibleItemPosition();
                    if (loading) {
                        // Asks for more once the last fully visible row is the last loaded row.
                        // With 20 rows loaded, lastItem 19 gives 20 <= 20, so it requests index
                        // 20, the number of rows already held.
                        if (totalItemCount <= (lastItem + 1)) {
                            loading = false;
                            GetPegawai(lastItem + 1, TextSearch);
                        }
                    }
                }
            }
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A cancelled call still reaches onFailure, which ignores cancellations. A pending search
        // is dropped, as it would start a request for the unbound views.
        mHandler.removeCallbacksAndMessages(null);
        if (listCall != null)
            listCall.cancel();
        unbinder.unbind();
    }

    private void GetPegawai(int Index, String textSearch) {
        // Progress shows for every request, paging included; every outcome hides it except a
        // cancelled failure.
        viewProgress.setVisibility(View.VISIBLE);
        listCall = MyRetrofitClient.getClient().create(JurnalInterface.GetPegawai.class)
                .pegawaiBawahan("PegawaiBawahan", KodePegawai, KodeJabatan, KodeOPD, "", 0, textSearch, Index);
        // Retrofit delivers these callbacks on the Android main thread, so they can touch the
        // views and the shared list directly.
        listCall.enqueue(new Callback<List<Pegawai>>() {
            @Override
            public void onResponse(Call<List<Pegawai>> call, Response<List<Pegawai>> response) {
                if (response.isSuccessful()) {
                    List<Pegawai> pegawais = response.body();
                    // A null or empty body adds nothing and turns loading off, so the scroll
                    // listener stops asking; a non-empty page re-arms it.
                    if (pegawais != null && pegawais.size() > 0) {
                        pegawaiList.addAll(pegawais);
                        loading = true;
                    } else {
                        loading = false;
                    }
                    // Visibility follows the whole list, not just this page, so an empty later
                    // page keeps the earlier rows shown.
                    if (pegawaiList.size() > 0) {
                        viewData.setVisibility(View.VISIBLE);
                    } else {
                        viewData.setVisibility(View.GONE);
                    }
                    pegawaiViewHolderAdapter.notifyDataSetChanged();
                    viewProgress.setVisibility(View.GONE);
                } else {
                    // A failed page hides the progress and lets the next scroll ask again.
                    viewProgress.setVisibility(View.GONE);
                    loading = true;
                }
            }

            @Override
            public void onFailure(Call<List<Pegawai>> call, Throwable t) {
                if (!call.isCanceled()) {
                    // A real failure is logged and then handled like an unsuccessful response:
                    // progress hides and paging is re-armed.
                    Log.d(BupatiFragment.this.getClass().getSimpleName(), "Error OnFailure : " + t.getMessage());
                    viewProgress.setVisibility(View.GONE);
                    loading = true;
                }
            }
        });
    }
}

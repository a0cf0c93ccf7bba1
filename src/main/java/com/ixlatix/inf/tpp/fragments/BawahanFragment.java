/*
 * Lists subordinate employees page by page from a remote service, with a search box that filters
 * the list. The employee, position and unit codes and the head flag are decoded from shared
 * preferences once per view and sent with every request. onResume and each settled search clear
 * the shared list and request offset 0. Scrolling to the last row requests the next page at the
 * current row count. The loading flag keeps scrolling from starting a second page while one runs,
 * and it stops paging after an empty page. Returning from a subordinate's screen resumes the
 * fragment, which reloads the list.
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

public class BawahanFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.rv_pegawai)
    RecyclerView rvPegawai;
    @BindView(R.id.view_progress)
    LinearLayout viewProgress;
    @BindView(R.id.view_data)
    LinearLayout viewData;
    @BindView(R.id.searchview)
    SearchView searchview;

    LinearLayoutManager mLayoutManager;

    SharedPreferences preferences;
    Adapter<Pegawai, PegawaiViewHolder> pegawaiViewHolderAdapter;
    List<Pegawai> pegawaiList = new ArrayList<>();

    /**
     * True while another page may be requested: the scroll listener sets it false when it starts a
     * page, and a response sets it true again unless the page came back empty or null.
     */
    private boolean loading = true;
    int visibleItemCount;
    int totalItemCount;
    int pastVisiblesItems;
    /**
     * Current query, shared by the delayed search, the scroll paging and onResume, so every page
     * uses the same filter.
     */
    String TextSearch = "";

    String KodeJabatan;
    String KodeOPD;
    String KodeSubOPD;
    String KodePegawai;
    int IsKepala;
    /**
     * Latest request, cancelled before each fresh reload and in onDestroyView.
     */
    Call<List<Pegawai>> listCall;

    /**
     * Used only to delay searches until typing pauses.
     */
    Handler mHandler = new Handler();

    /**
     * Request code for a subordinate's screen; the list refresh after returning happens in
     * onResume.
     */
    private final int RELOAD_BADGE = 748;

    public BawahanFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_bawahan, container, false);
        unbinder = ButterKnife.bind(this, view);

        preferences = getActivity().getSharedPreferences(AppSharedPreff.PERSONDATA + ".inf", Context.MODE_PRIVATE);
        KodeJabatan = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.KODEJABATAN, ""));
        KodeOPD = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.KODEOPD, ""));
        KodeSubOPD = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.KODESUBOPD, ""));
        KodePegawai = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.KODEPEGAWAI, ""));
        // ISKEPALA defaults to "0" before decoding, and Integer.parseInt throws
        // NumberFormatException if the decoded text is not an integer.
        IsKepala = Integer.parseInt(EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.ISKEPALA, "0")));

        pegawaiViewHolderAdapter = new Adapter<Pegawai, PegawaiViewHolder>(R.layout.row_pegawai, PegawaiViewHolder.class, Pegawai.class, pegawaiList) {
            @Override
            protected void bindView(PegawaiViewHolder holder, Pegawai model, int position) {
                holder.OnBind(model, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), AktivitasBawahanActivity.class);
                        // Passes the Pegawai at this row's position to the subordinate's screen.
                        intent.putExtra("Pegawai", pegawaiViewHolderAdapter.getmData().get(position));
                        startActivityForResult(intent, RELOAD_BADGE);
                    }
                });
            }
        };
        mLayoutManager = new LinearLayoutManager(getActivity());
        rvPegawai.setLayoutManager(mLayoutManager);
        rvPegawai.setHasFixedSize(true);
        rvPegawai.setAdapter(pegawaiViewHolderAdapter);
        rvPegawai.addOnScrollListener(OnScrollListener());

        searchview.setQueryHint("Cari Pegawai");
        // Tapping anywhere on the search view expands it for typing, not only its icon.
        searchview.setOnClickListener(OnClickListener());
        searchview.setOnQueryTextListener(OnQueryTextListener());
        return view;
    }

    private View.OnClickListener OnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchview.setIconified(false);
            }
        };
    }

    private SearchView.OnQueryTextListener OnQueryTextListener() {
        return new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling; searches run
                // from text changes instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                TextSearch = newText;
                // Each keystroke drops the pending search and reposts it, so a reload from offset
                // 0, with the list cleared first, runs only after the text stays unchanged for 300
                // ms.
                mHandler.removeCallbacksAndMessages(null);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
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
                // Only downward scrolls can request more rows.
                if (dy > 0) {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                    int lastItem = mLayoutManager.findLastCompletelyVisibleItemPosition();
                    if (loading) {
                        // Requests the next page once the last fully visible row is the last item:
                        // with 20 rows, lastItem is 19, so 20 <= 20 holds and offset 20 is
                        // requested.
                        if (totalItemCount <= (lastItem + 1)) {
                            // Cleared before the request, so further scroll events wait for its
                            // response.
                            loading = false;
                            viewProgress.setVisibility(View.VISIBLE);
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
        // Cancelled before unbind, so the failure callback sees isCanceled() and stays silent; a
        // pending search is dropped, as it would start a request for the unbound views.
        mHandler.removeCallbacksAndMessages(null);
        if (listCall != null) listCall.cancel();
        unbinder.unbind();
    }

    /**
     * Index is the offset of the first row wanted: 0 for a fresh list, or the current row count
     * when paging. The callback only appends, so callers clear the list for a fresh load.
     */
    private void GetPegawai(int Index, String textSearch) {
        listCall = MyRetrofitClient.getClient().create(JurnalInterface.GetPegawai.class)
                .pegawaiBawahan("PegawaiBawahan",
                        KodePegawai, KodeJabatan, KodeOPD, KodeSubOPD,
                        IsKepala, textSearch, Index);
        listCall.enqueue(new Callback<List<Pegawai>>() {
            @Override
            public void onResponse(Call<List<Pegawai>> call, Response<List<Pegawai>> response) {
                if (response.isSuccessful()) {
                    List<Pegawai> pegawais = response.body();
                    if (pegawais != null) {
                        // An empty page leaves loading false, so scrolling stops asking; only a
                        // later non-empty response, such as the first page of a reset, sets it
                        // true again.
                        if (pegawais.size() > 0) {
                            pegawaiList.addAll(pegawais);
                            loading = true;
                        } else {
                            loading = false;
                        }
                    } else {
                        loading = false;
                    }
                    // The data view is shown only when rows exist; no separate empty message is
                    // shown here.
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
                // A call cancelled by a new search, onResume or onDestroyView is ignored, so it
                // touches neither views nor paging state.
                if (!call.isCanceled()) {
                    Log.d(BawahanFragment.this.getClass().getSimpleName(), "Error OnFailure : " + t.getMessage());
                    viewProgress.setVisibility(View.GONE);
                    loading = true;
                }
            }
        });
    }

    /**
     * Every resume, including the first and each return from a subordinate's screen, restarts the
     * list from offset 0 with the current query.
     */
    @Override
    public void onResume() {
        super.onResume();
        pegawaiList.clear();
        pegawaiViewHolderAdapter.notifyDataSetChanged();
        if (listCall != null) listCall.cancel();
        GetPegawai(0, TextSearch);
    }
}

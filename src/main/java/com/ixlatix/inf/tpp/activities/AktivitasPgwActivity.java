/*
 * Shows a searchable, paged list of activities fetched from the server, filtered by the user's
 * stored position type and the search text. A first page is requested on creation. Scrolling to
 * the bottom requests the next page, using the loaded count as the offset. Typing restarts the
 * list after a 300 ms pause. Tapping a row returns that AktivitasPegawai under the
 * "AktivitasPegawai" extra with RESULT_OK and closes the screen.
 */
package com.ixlatix.inf.tpp.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlatix.inf.tpp.R;
import com.ixlatix.inf.tpp.adapters.Adapter;
import com.ixlatix.inf.tpp.configs.AppSharedPreff;
import com.ixlatix.inf.tpp.helper.EncoderString;
import com.ixlatix.inf.tpp.helper.MyRetrofitClient;
import com.ixlatix.inf.tpp.model.AktivitasPegawai;
import com.ixlatix.inf.tpp.retrointerfaces.JurnalInterface;
import com.ixlatix.inf.tpp.viewholders.AktivitasViewHolder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AktivitasPgwActivity extends AppCompatActivity {
    @BindView(R.id.judulBold)
    TextView judulBold;
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.rv_aktivitas)
    RecyclerView rvAktivitas;
    Adapter<AktivitasPegawai, AktivitasViewHolder> aktivitasViewHolderAdapter;
    /**
     * Grows by one page per successful response and is cleared before each new search.
     */
    List<AktivitasPegawai> aktivitasPegawaiList = new ArrayList<AktivitasPegawai>();
    LinearLayoutManager mLayoutManager;
    int visibleItemCount;
    int totalItemCount;
    int pastVisiblesItems;
    /**
     * Gates paging: it is set false when a page request is sent and when a page comes back empty
     * or null, and set true again only after a non-empty page arrives.
     */
    private boolean loading = true;
    String TipeJabatan;
    SharedPreferences preferences;
    String TextSearch = "";
    Handler mHandler = new Handler();
    /**
     * Holds the most recent request, so a new search or onDestroy can cancel it.
     */
    Call<List<AktivitasPegawai>> listCall;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aktivitas_pgw);
        ButterKnife.bind(this);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        preferences = getSharedPreferences(AppSharedPreff.PERSONDATA + ".inf", Context.MODE_PRIVATE);
        // The position type is stored encoded and is decoded before use; if it is missing, the
        // decoder receives an empty string.
        TipeJabatan = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.TIPEJABATAN, ""));
        aktivitasViewHolderAdapter = new Adapter<AktivitasPegawai, AktivitasViewHolder>(R.layout.row_aktivitas_pgw, AktivitasViewHolder.class, AktivitasPegawai.class, aktivitasPegawaiList) {
            @Override
            protected void bindView(AktivitasViewHolder holder, AktivitasPegawai model, final int position) {
                holder.OnBind(model, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        // Uses the position captured when the row was bound to pick the item that
                        // is returned to the caller.
                        intent.putExtra("AktivitasPegawai", aktivitasViewHolderAdapter.getmData().get(position));
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
        };
        mLayoutManager = new LinearLayoutManager(this);
        rvAktivitas.setLayoutManager(mLayoutManager);
        rvAktivitas.setHasFixedSize(true);
        rvAktivitas.setAdapter(aktivitasViewHolderAdapter);
        rvAktivitas.addOnScrollListener(OnScrollListener());
        // First page: offset 0 with an empty search text.
        GetAktivitas(0, TextSearch);
        searchView.setQueryHint("Nama Aktivitas");
        searchView.setOnQueryTextListener(OnQueryTextListener());
        searchView.setOnClickListener(OnClickListener());
    }

    private View.OnClickListener OnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchView.setIconified(false);
            }
        };
    }

    private SearchView.OnQueryTextListener OnQueryTextListener() {
        return new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submitting does not start a fetch itself; the search runs through
                // onQueryTextChange.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                TextSearch = newText;
                // Debounces typing: each change drops the pending search and schedules a new one
                // 300 ms later. For example, typing "ab" quickly sends a single request, for "ab".
                mHandler.removeCallbacksAndMessages(null);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Cancels the in-flight request so a stale page cannot append to the list
                        // after it is cleared. listCall is already set because onCreate requested
                        // the first page.
                        listCall.cancel();
                        aktivitasPegawaiList.clear();
                        aktivitasViewHolderAdapter.notifyDataSetChanged();
                        GetAktivitas(0, TextSearch);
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
                // Only downward scrolls can trigger loading another page.
                if (dy > 0) {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                    int lastItem = mLayoutManager.findLastCompletelyVisibleItemPosition();
                    if (loading) {
                        // Example: with 20 items loaded and position 19 fully visible, 20 <= 20
                        // holds, so the request uses offset 20, which is the number of items
                        // already loaded.
                        if (totalItemCount <= (lastItem + 1)) {
                            // Cleared before the request so further scroll events do not send
                            // duplicate requests for the same offset.
                            loading = false;
                            GetAktivitas(lastItem+1, TextSearch);
                        }
                    }
                }
            }
        };
    }

    private void GetAktivitas(int offset, String textSearch) {
        listCall = MyRetrofitClient.getClient().create(JurnalInterface.GetAktivitas.class).aktivitasPgw("GetAktivitas", textSearch, TipeJabatan, offset);
        listCall.enqueue(new Callback<List<AktivitasPegawai>>() {
            @Override
            public void onResponse(Call<List<AktivitasPegawai>> call, Response<List<AktivitasPegawai>> response) {
                if (response.isSuccessful()) {
                    List<AktivitasPegawai> aktivitasPegawais = response.body();
                    // A null or empty page means there is nothing more to load, so loading stays
                    // false and scrolling stops requesting pages.
                    if (aktivitasPegawais != null && aktivitasPegawais.size() > 0) {
                        aktivitasPegawaiList.addAll(aktivitasPegawais);
                        loading = true;
                    } else {
                        loading = false;
                    }
                    aktivitasViewHolderAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<List<AktivitasPegawai>> call, Throwable t) {
                // Calls cancelled by a new search or by onDestroy also land here; those are not
                // logged.
                if(!call.isCanceled())
                    Log.d(AktivitasBawahanActivity.class.getSimpleName(), "Error OnFailure : " + t.getMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the callback, and dropping the pending search stops a new request,
        // from updating this activity's list and adapter after it has been destroyed.
        mHandler.removeCallbacksAndMessages(null);
        if(listCall!=null)
            listCall.cancel();

    }
}

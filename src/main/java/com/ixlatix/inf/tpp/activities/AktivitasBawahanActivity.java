/*
 * Shows one subordinate employee, passed in as the "Pegawai" extra, across four tabs: details,
 * journal, objections and attendance. The journal fragment can report through a callback that data
 * changed. When the screen closes, that report decides whether the caller gets RESULT_OK. Activity
 * results received here are passed on to every attached fragment.
 */
package com.ixlatix.inf.tpp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlatix.inf.tpp.R;
import com.ixlatix.inf.tpp.adapters.ViewPagerAdapter;
import com.ixlatix.inf.tpp.fragments.AbsensiFragment;
import com.ixlatix.inf.tpp.fragments.DetailPegawaiFragment;
import com.ixlatix.inf.tpp.fragments.JurnalFragment;
import com.ixlatix.inf.tpp.fragments.SanggahanFragment;
import com.ixlatix.inf.tpp.model.Pegawai;

public class AktivitasBawahanActivity extends AppCompatActivity {
    @BindView(R.id.tab_pegawai)
    TabLayout tabPegawai;
    @BindView(R.id.pager_pegawai)
    ViewPager pagerPegawai;
    @BindView(R.id.btn_close)
    ImageView btnClose;
    Pegawai pegawai;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title_text)
    TextView titleText;
    ViewPagerAdapter viewPagerAdapter;
    DetailPegawaiFragment detailPegawaiFragment;
    JurnalFragment jurnalFragment;
    SanggahanFragment sanggahanFragment;
    AbsensiFragment absensiFragment;
    /**
     * Starts false and is set to true only by the journal fragment's callback; it is read when the
     * screen closes to decide the result.
     */
    boolean Reload=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aktivitas_bawahan);
        ButterKnife.bind(this);
        // The caller must put a Pegawai under the "Pegawai" key; without it pegawai is null and
        // the getKodePegawai() calls below throw.
        pegawai=(Pegawai) getIntent().getSerializableExtra("Pegawai");
        viewPagerAdapter=new ViewPagerAdapter(getSupportFragmentManager());
        detailPegawaiFragment=new DetailPegawaiFragment();
        detailPegawaiFragment.setPegawai(pegawai);
        jurnalFragment=new JurnalFragment();
        jurnalFragment.setKodePegawai(pegawai.getKodePegawai());
        jurnalFragment.setReloadBawahan(OnReload());
        sanggahanFragment=new SanggahanFragment();
        sanggahanFragment.setKodePegawai(pegawai.getKodePegawai());
        absensiFragment=new AbsensiFragment();
        absensiFragment.setKodePegawai(pegawai.getKodePegawai());
        // The order of these calls fixes the page positions 0 to 3 that the tab titles below rely
        // on.
        viewPagerAdapter.addFragment(detailPegawaiFragment);
        viewPagerAdapter.addFragment(jurnalFragment);
        viewPagerAdapter.addFragment(sanggahanFragment);
        viewPagerAdapter.addFragment(absensiFragment);

        pagerPegawai.setAdapter(viewPagerAdapter);
        // setupWithViewPager creates one tab per adapter page, so getTabAt(3) exists only because
        // four fragments were added.
        tabPegawai.setupWithViewPager(pagerPegawai);
        tabPegawai.getTabAt(0).setText("Detail Pegawai");
        tabPegawai.getTabAt(1).setText("Jurnal Pegawai");
        tabPegawai.getTabAt(2).setText("Sanggahan Pegawai");
        tabPegawai.getTabAt(3).setText("Absensi Pegawai");
    }

    private JurnalFragment.ReloadBawahan OnReload() {
        return new JurnalFragment.ReloadBawahan() {
            @Override
            public void onReloadBawahan() {
                // Only records the change; the result is delivered later, when the user closes the
                // screen.
                Reload=true;
                Log.d(AktivitasBawahanActivity.this.getClass().getSimpleName(),"Reload : true");
            }
        };
    }


    @OnClick(R.id.btn_close)
    public void onViewClicked() {
        // When no reload was reported, setResult is never called, so the caller receives the
        // default RESULT_CANCELED.
        if(Reload){
            setResult(RESULT_OK);
            finish();
        }else{
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if(Reload){
            setResult(RESULT_OK);
            finish();
        }else{
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every attached fragment receives every result, so each fragment has to check the
        // requestCode itself.
        for(Fragment fragment:getSupportFragmentManager().getFragments())
            fragment.onActivityResult(requestCode, resultCode, data);
    }
}

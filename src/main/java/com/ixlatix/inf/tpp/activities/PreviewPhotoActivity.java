/*
 * Shows one image from the URL passed in the "Url" extra, loading it with Picasso into
 * imageView26, and closes when imageView36 is tapped.
 */
package com.ixlatix.inf.tpp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlatix.inf.tpp.R;
import com.squareup.picasso.Picasso;

public class PreviewPhotoActivity extends AppCompatActivity {
    @BindView(R.id.imageView26)
    ImageView imageView26;
    @BindView(R.id.toolbar6)
    Toolbar toolbar6;
    @BindView(R.id.imageView36)
    ImageView imageView36;

    String urlPhoto;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_photo);
        ButterKnife.bind(this);

        try{
            Intent intent=getIntent();
            urlPhoto=intent.getStringExtra("Url");
            // The cover drawable shows while loading and stays in place if the load fails.
            Picasso.with(this)
                    .load(urlPhoto)
                    .placeholder(R.drawable.cover)
                    .error(R.drawable.cover)
                    .into(imageView26);
        }catch (NullPointerException e){
            e.printStackTrace();
            Toast.makeText(this,"Terjadi Kesalahan",Toast.LENGTH_LONG).show();
        }

    }

    @OnClick(R.id.imageView36)
    public void onViewClicked() {
        finish();
    }
}

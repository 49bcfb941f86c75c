package com.ralsaza.adoor.thefirstdoor.zegoLive.activities;
public abstract class BaseLiveActivity extends android.support.v7.app.AppCompatActivity {
}

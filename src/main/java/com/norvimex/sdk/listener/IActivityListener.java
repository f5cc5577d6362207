/*
 * Lets the game observe its Activity's results and lifecycle events; each method matches the
 * Activity callback of the same name.
 */
package com.norvimex.sdk.listener;

import android.content.Intent;

/**
 * 游戏Activity生命周期回调，由游戏实现
 */
public interface IActivityListener {

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onBackPressed();

    void onPause();

    void onResume();

    void onNewIntent(Intent intent);

    void onStop();

    void onDestroy();

    void onRestart();
}

/*
 * Builds its screen in code: a button that asks the reward ad manager to show its ad, above a text
 * view for the outcome. The activity stores itself in INSTANCE on create and starts the manager
 * only after the views are set, so any result reported after that finds mResult ready.
 */
package com.selvitec.shiftrun;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarotra.thirdParty.GMRewardAdMgr;

public class MainActivity extends Activity {
    public static MainActivity INSTANCE;
    private TextView mResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        INSTANCE = this;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button watch = new Button(this);
        watch.setText("看视频领金币");
        watch.setOnClickListener(v -> GMRewardAdMgr.getInstance().showAd());
        mResult = new TextView(this);
        root.addView(watch);
        root.addView(mResult);
        setContentView(root);
        GMRewardAdMgr.getInstance().init(this);
    }

    public void callResult(int result) {
        Log.d("MainActivity", "callResult: " + result);
        // Only 1 counts as rewarded; any other value shows the no-reward text.
        mResult.setText(result == 1 ? "已获得奖励" : "未获得奖励");
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy, so a config arriving later loads no ad, as the tests
        // check.
        GMRewardAdMgr.getInstance().destroy();
        super.onDestroy();
    }
}

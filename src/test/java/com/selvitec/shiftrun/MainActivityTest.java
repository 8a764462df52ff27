/*
 * Robolectric tests drive MainActivity and the reward ad manager against the stub ad SDK on a
 * paused main looper. Before each test, the manager singleton and the stub SDK's static config
 * state are reset by reflection and a fresh activity is built. The 500 ms config delivery queued
 * during setup therefore fires only when a test idles the looper.
 */
package com.selvitec.shiftrun;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.quarotra.thirdParty.GMAdManagerHolder;
import com.quarotra.thirdParty.GMRewardAdMgr;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> app;

    private static Field field(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /**
     * The manager's current reward ad; null until some load has been started.
     */
    private static Object ad() throws Exception {
        return field(GMRewardAdMgr.class, "mttRewardAd").get(GMRewardAdMgr.getInstance());
    }

    private static void idle() {
        // Runs delayed tasks too, so the stub's 500 ms config post and posted ad events all fire.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
    }

    private ViewGroup screen() {
        // Child 0 of the root layout is the button and child 1 the result text, in the order
        // onCreate adds them.
        return (ViewGroup) ((ViewGroup) app.get().findViewById(android.R.id.content)).getChildAt(0);
    }

    private String tap() {
        screen().getChildAt(0).performClick();
        idle();
        return result();
    }

    private String result() {
        return ((TextView) screen().getChildAt(1)).getText().toString();
    }

    @Before
    public void fresh() throws Exception {
        // Static state outlives each test, so it is cleared before setup, whose onCreate starts
        // the manager again.
        field(GMRewardAdMgr.class, "mInstance").set(null, null);
        field(GMMediationAdSdk.class, "configLoaded").set(null, false);
        ((List<?>) field(GMMediationAdSdk.class, "callbacks").get(null)).clear();
        app = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void startAndReward() {
        idle();
        assertEquals("已获得奖励", tap());
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // A second toast after the second tap means a fresh ad was ready once the first closed.
        tap();
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void showBeforeLoadOnlyStartsLoad() throws Exception {
        GMRewardAdMgr.getInstance().showAd();
        assertNotNull(ad());
        // Empty text and no toast show that the early show request displayed nothing.
        assertEquals("", result());
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals("已获得奖励", tap());
    }

    @Test
    public void noRewardReportsTwo() throws Exception {
        idle();
        GMRewardedAdListener l = (GMRewardedAdListener) field(GMRewardAdMgr.class, "mTTRewardedAdListener")
                .get(GMRewardAdMgr.getInstance());
        // Verify then close reports a reward; a second close with no verify between them reports
        // no reward, so each close consumes the verification.
        l.onRewardVerify(null);
        l.onRewardedAdClosed();
        assertEquals("已获得奖励", result());
        l.onRewardedAdClosed();
        assertEquals("未获得奖励", result());
        assertEquals(1, ShadowToast.shownToastCount());
        Object before = ad();
        // Resetting the text to rewarded lets the next assertion prove a new no-reward report.
        MainActivity.INSTANCE.callResult(1);
        l.onRewardedAdShowFail(null);
        assertEquals("未获得奖励", result());
        // A show failure also replaces the ad with a new one.
        assertNotSame(before, ad());
        MainActivity.INSTANCE.callResult(1);
        l.onVideoError();
        assertEquals("未获得奖励", result());
        MainActivity.INSTANCE.callResult(1);
        // After a video error, the following close does not overwrite the text with no reward.
        l.onRewardedAdClosed();
        assertEquals("已获得奖励", result());
    }

    @Test
    public void loadFailureShowsNothingAndReloads() throws Exception {
        String slot = GMAdManagerHolder.mCurRewardId;
        // The stub fails any load whose slot id is empty.
        GMAdManagerHolder.mCurRewardId = "";
        try {
            idle();
            Object failed = ad();
            assertEquals("", tap());
            assertNotSame(failed, ad());
            assertEquals(0, ShadowToast.shownToastCount());
        } finally {
            // The slot id is shared by every test, so it is restored even when an assertion fails.
            GMAdManagerHolder.mCurRewardId = slot;
        }
    }

    @Test
    public void destroyBeforeConfigLoadsNothing() throws Exception {
        // Destroying before idling makes the config arrive after destroy, when no ad may be
        // created.
        app.destroy();
        idle();
        assertNull(ad());
    }

    @Test
    public void manifestDeclaresAndUsesAdPermission() throws Exception {
        NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File("src/main/AndroidManifest.xml")).getElementsByTagName("*");
        String named = "";
        for (int i = 0; i < nodes.getLength(); i++) {
            Element e = (Element) nodes.item(i);
            // The parser factory is not namespace-aware by default, so the attribute is read by
            // its literal prefixed name.
            if (e.getAttribute("android:name").equals(Manifest.permission.TT_PANGOLIN)) named += e.getTagName() + " ";
        }
        // Exactly one declaration, then one use, in manifest order.
        assertEquals("permission uses-permission ", named);
    }
}

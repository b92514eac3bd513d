package com.cysato.yuanbao.news;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.cysato.R;
import com.cysato.yuanbao.TestServer;
import com.cysato.yuanbao.user.activity.ImgViewActivity;
import com.cysato.yuanbao.util.picturegestures.PinchImageView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The image viewer (ImgViewActivity, pages of PinchImageViews) opened with the extras its callers
 * put: the H5 pages' viewImg link and LawyerInfoActivity pass the index as a String,
 * UserInfoActivity and NewHelpDetailActivity as an int, HelpPubActivity and LawyerDetailsActivity
 * none.
 */
@RunWith(RobolectricTestRunner.class)
public class ImgViewTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Test
    public void viewerShowsTheImagesFromTheIndexEachCallerPasses() {
        String files = "http://127.0.0.1:" + TestServer.start().port() + "/files/";
        String[] three = {files + "article-1.png", files + "article-2.png", files + "article-3.png"};
        String[] one = {files + "article-4.png"};
        open(new Intent().putExtra("urls", three).putExtra("index", "2"), 3, 2);
        ImgViewActivity intIndex = open(new Intent().putExtra("urls", one).putExtra("index", 0), 1, 0);
        open(new Intent().putExtra("urls", one), 1, 0);

        // a tap on the image closes the viewer
        ((ViewPager) intIndex.findViewById(R.id.pager)).getChildAt(0).performClick();
        assertTrue(intIndex.isFinishing());
    }

    /** Opens the viewer and checks it pages through count images, starts at index and shows them. */
    private static ImgViewActivity open(Intent extras, int count, int index) {
        Intent intent = extras.setClass(RuntimeEnvironment.getApplication(), ImgViewActivity.class);
        ImgViewActivity activity = Robolectric.buildActivity(ImgViewActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(count, pager.getAdapter().getCount());
        assertEquals(index, pager.getCurrentItem());
        TestServer.waitFor(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (((PinchImageView) pager.getChildAt(i)).getDrawable() == null) return false;
            }
            return pager.getChildCount() > 0;
        });
        return activity;
    }
}

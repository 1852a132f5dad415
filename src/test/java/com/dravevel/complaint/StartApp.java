/*
 * Prints the launched screen as text: the complaint tab's texts with states(), then, for each of
 * the statuses dqr, clz and ywc, its list's top tab texts and each row's texts, indented.
 */
package com.dravevel.complaint;

import android.view.View;

import com.dravevel.scenic.plgz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (README): mvn -q test -Dtest=StartApp [-Dpage=2]. Surefire's default run skips it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends ScreenDriver {

    @Test
    public void start() throws Exception {
        // The page system property goes to launch, and is 1 when it is not set.
        launch(System.getProperty("page", "1"));
        System.out.println(texts(controller.get().findViewById(R.id.complaint_tab)) + ": " + states());
        for (String status : new String[]{"dqr", "clz", "ywc"}) {
            System.out.println("[" + status + "] " + texts(list(status).mTopTab));
            for (View row : rowViews(list(status))) {
                System.out.println("  " + texts(row));
            }
        }
    }
}

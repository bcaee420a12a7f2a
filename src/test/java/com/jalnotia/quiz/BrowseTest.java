/*
 * Drives the category screens against a local server filled from the test data file. The splash
 * start icon opens MainActivity, whose root list routes each tap by the category's flags, and
 * SubCatActivity loads the children of a parentId, titles itself from CatName and filters through
 * a search box. Each test waits for the HTTP answer to reach the main looper before asserting, and
 * it reads the next started intent instead of launching it, except where a deeper screen is built
 * from that intent.
 */
package com.jalnotia.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest extends ServerTest {

    /**
     * Goes in the way a user does: it taps the splash start icon, builds MainActivity from the
     * intent that tap started, and waits until the root categories have filled the adapter.
     */
    private MainActivity launchMain() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.startIcon.performClick();
        MainActivity main = launch(MainActivity.class, shadowOf(splash).getNextStartedActivity());
        waitFor(() -> main.categoryAdapter.getCount() > 0);
        return main;
    }

    /**
     * performItemClick runs the list's item listener with the row and id both set to the position;
     * the result is null when the tap starts no activity.
     */
    private static Intent tapRow(Activity screen, ListView list, int position) {
        list.performItemClick(null, position, position);
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Builds SubCatActivity with the same extras MainActivity sends, then waits until the screen
     * has stored the server's response, whether that response holds data or a message.
     */
    private SubCatActivity launchSubCat(String parentId, String name) throws Exception {
        Intent intent = new Intent().putExtra("parentId", parentId).putExtra("CatName", name);
        SubCatActivity sub = launch(SubCatActivity.class, intent);
        waitFor(() -> sub.categoryResponse != null);
        return sub;
    }

    @Test
    public void mainListsTheRootCategories() throws Exception {
        MainActivity main = launchMain();
        // The main header is a fixed title, unlike the sub screen's, which comes from CatName.
        assertEquals("Choose Quiz", main.tvHeaderTitle.getText().toString());
        assertEquals(3, main.lvRootCate.getCount());
        assertEquals("General Knowledge", main.categoryAdapter.getItem(0).name);
    }

    @Test
    public void mainShowsTheFailureWhenTheServerIsDown() throws Exception {
        // The server is stopped before the screen is built, so the call fails and the toast
        // carries the failure text instead of a server message; only the start of that text is
        // compared.
        server.stop(0);
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Failed to connect"));
    }

    @Test
    public void mainTapOpensSubCategoriesOrTheQuizByFlag() throws Exception {
        MainActivity main = launchMain();
        // Row 0 has sub categories, so the tap opens SubCatActivity with the row's id as parentId
        // and its name as CatName.
        Intent sub = tapRow(main, main.lvRootCate, 0);
        assertEquals(SubCatActivity.class.getName(), sub.getComponent().getClassName());
        assertEquals("1", sub.getStringExtra("parentId"));
        assertEquals("General Knowledge", sub.getStringExtra("CatName"));

        // Row 1 goes to QueAnsActivity, which also reads the category id under the parentId key.
        Intent quiz = tapRow(main, main.lvRootCate, 1);
        assertEquals(QueAnsActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals("2", quiz.getStringExtra("parentId"));
        assertEquals("Maths", quiz.getStringExtra("CatName"));

        // A row that routes nowhere starts no activity, so the next started intent is null.
        assertNull(tapRow(main, main.lvRootCate, 2));
    }

    @Test
    public void subCategoriesLoadUnderTheUpperCasedName() throws Exception {
        // The header is CatName in upper case; with no CatName, as in the second launch, it falls
        // back to "Quiz".
        SubCatActivity sub = launchSubCat("1", "General Knowledge");
        assertEquals("GENERAL KNOWLEDGE", sub.tvHeaderTitle.getText().toString());
        assertEquals(2, sub.lvSubCate.getCount());
        assertEquals("Quiz", launchSubCat("11", null).tvHeaderTitle.getText().toString());
    }

    @Test
    public void subCategoriesShowTheServersMessageWhenThereAreNone() throws Exception {
        // For this parent the server answers with a message instead of data, and the screen shows
        // that message as a toast.
        launchSubCat("3", "Sports");
        assertEquals("No sub category found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchFiltersByNameAndDeletingBringsItemsBack() throws Exception {
        SubCatActivity sub = launchSubCat("11", "Science");
        // setText runs the search box's text watcher at once, so the list is already filtered on
        // the next line; "CHEM" matching "Chemistry" shows that case is ignored.
        sub.etSearch.setText("CHEM");
        assertEquals(1, sub.lvSubCate.getCount());
        assertEquals("Chemistry", sub.subCategoryAdapter.getItem(0).name);
        // filter rebuilds the rows from the full list it is given, so empty text brings both items
        // back.
        sub.etSearch.setText("");
        assertEquals(2, sub.lvSubCate.getCount());
    }

    @Test
    public void subCategoryTapGoesDeeperOrIntoTheQuiz() throws Exception {
        SubCatActivity sub = launchSubCat("1", "General Knowledge");
        // Row 0 under parent 1 has its own sub categories, so the tap opens another SubCatActivity
        // with parentId 11.
        Intent deeper = tapRow(sub, sub.lvSubCate, 0);
        assertEquals(SubCatActivity.class.getName(), deeper.getComponent().getClassName());
        assertEquals("11", deeper.getStringExtra("parentId"));

        // The wait is on the row count, so the list is filled before it is filtered.
        SubCatActivity science = launch(SubCatActivity.class, deeper);
        waitFor(() -> science.lvSubCate.getCount() == 2);
        // After filtering, the tapped position counts within the filtered rows, so the intent must
        // carry Chemistry's id 112 and its name.
        science.etSearch.setText("chem");
        Intent quiz = tapRow(science, science.lvSubCate, 0);
        assertEquals(QueAnsActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals("112", quiz.getStringExtra("parentId"));
        assertEquals("Chemistry", quiz.getStringExtra("CatName"));
    }
}

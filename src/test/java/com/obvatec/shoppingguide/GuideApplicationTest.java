/*
 * Checks that starting the app under Robolectric makes the application the shared app context, and
 * that LitePal opens a database containing the app_config table.
 */
package com.obvatec.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.tablemanager.Connector;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GuideApplicationTest {

    @Test
    public void applicationStartsAndOpensItsDatabase() {
        // The application Robolectric created must be the same object that GuideApplication hands
        // out.
        assertSame(RuntimeEnvironment.getApplication(), GuideApplication.getAppContext());
        SQLiteDatabase database = Connector.getDatabase();
        assertTrue(database.isOpen());
        // Counts sqlite_master rows with that name; exactly one means the table exists once the
        // database is open.
        Cursor tables = database.rawQuery("select name from sqlite_master where name = 'app_config'", null);
        assertEquals(1, tables.getCount());
        tables.close();
    }
}

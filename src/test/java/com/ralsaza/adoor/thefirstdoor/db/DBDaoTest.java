/*
 * Checks under Robolectric that DBDao.save keeps one row per uuid and overwrites the nickname of
 * an existing row, and that find returns null for a uuid it does not hold.
 */
package com.ralsaza.adoor.thefirstdoor.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The local friend cache that the IM push receiver reads nicknames from. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DBDaoTest {

    private static User user(String uuid, String nickname) {
        User u = new User();
        u.setUuid(uuid);
        u.setUnikename(nickname);
        return u;
    }

    @Test
    public void saveUpdatesTheRowWithTheSameUuid() {
        DBDao dao = new DBDao(RuntimeEnvironment.getApplication());
        dao.save(user("u1", "Ann"));
        // The second save reuses uuid u1, so it must replace Ann rather than add a row: three
        // saves leave two rows, u1 as Anna and u2 as Bob.
        dao.save(user("u1", "Anna"));
        dao.save(user("u2", "Bob"));

        assertEquals(2, dao.getCount());
        assertEquals("Anna", dao.find("u1").getUnikename());
        assertNull(dao.find("u3"));
    }
}

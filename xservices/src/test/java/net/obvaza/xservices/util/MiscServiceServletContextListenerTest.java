/*
 * Tests the listener's start-up, shutdown and scheduled jobs through ListenerHarness, with fresh
 * databases for each test and the emitter switched off. Each test checks results by reading both
 * databases directly and comparing lists of rows as text.
 */
package net.obvaza.xservices.util;

import static net.obvaza.xservices.util.ListenerHarness.query;
import static net.obvaza.xservices.util.ListenerHarness.update;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.quartz.JobKey;

class MiscServiceServletContextListenerTest {

    /**
     * Sorting by btx_id makes the comparison independent of insert order.
     */
    private static List<List<String>> ids(String url, String table) throws Exception {
        return query(url, "SELECT btx_id FROM " + table + " ORDER BY btx_id");
    }

    /**
     * Wraps each id as a one-column row so the result has the same shape that query returns.
     */
    private static List<List<String>> rows(String... ids) {
        return Arrays.stream(ids).map(List::of).toList();
    }

    @Test
    void startRecoversTheQueueAndShutdownSavesIt() throws Exception {
        ListenerHarness app = new ListenerHarness("emitter_active = false");
        // Rows are queued in the file database before start, where the checks after close show
        // shutdown leaves them.
        app.queue("e1", 1000L, "<event>1</event>");
        app.queue("e2", 2000L, "<event>2</event>");

        app.start();
        try {
            // After start the queued rows are in memory and the file table is empty.
            assertEquals(rows("e1", "e2"), ids(app.memdb, "obvaza.tbl_events"));
            assertEquals(rows(), ids(app.fdb, "obvaza.tbl_events"));
            // The snap table has one more column than tbl_events; the checks after close show e3
            // reaching the file table with its id and body.
            update(app.memdb, "INSERT INTO obvaza.tbl_events_snap VALUES (?, ?, ?, ?, ?, ?, ?)", "Created", "e3", "Task", "T-3", 3000L, 1L, "<event>3</event>");
            update(app.memdb, "INSERT INTO obvaza.tbl_events_all VALUES (?, ?, ?, ?, ?, ?)", "Created", "e0", "Task", "T-0", 500L, "<event>0</event>");
        } finally {
            app.close();
        }

        // Shutdown writes the queued, snapshot and logged rows back to the file database.
        assertEquals(List.of(List.of("e3", "<event>3</event>")), query(app.fdb, "SELECT btx_id, btx_event FROM obvaza.tbl_events WHERE btx_id = 'e3'"));
        assertEquals(rows("e1", "e2", "e3"), ids(app.fdb, "obvaza.tbl_events"));
        assertEquals(rows("e0"), ids(app.fdb, "obvaza.tbl_events_all"));
        // the in-memory database is shut down with the rows it handed over
        assertEquals(List.of(), query(app.memdb, "SELECT table_name FROM information_schema.tables WHERE table_schema = 'OBVAZA'"));
    }

    @Test
    void interruptingARunningJobLeavesTheCallerUninterrupted() throws Exception {
        ListenerHarness app = new ListenerHarness("emitter_active = false");
        app.start();
        // holder is a second connection that takes the row lock before the job runs.
        try (Connection holder = DriverManager.getConnection(app.memdb, "", "")) {
            update(app.memdb, "INSERT INTO obvaza.tbl_lock VALUES (?, ?)", "stale", 0L);
            // With auto-commit off, the UPDATE's row lock stays held until rollback.
            holder.setAutoCommit(false);
            // holds the row lock, so the lock cleaner's delete waits
            holder.createStatement().execute("UPDATE obvaza.tbl_lock SET btx_validity = 1");
            JobKey key = JobKey.jobKey("LockCleaner");
            app.scheduler().triggerJob(key);
            long end = System.currentTimeMillis() + 20_000;
            // Waits until the job is executing, so the interrupt reaches a running job that is
            // blocked on the lock.
            while (app.scheduler().getCurrentlyExecutingJobs().isEmpty()) {
                assertTrue(System.currentTimeMillis() < end, "the lock cleaner did not start");
                Thread.sleep(10);
            }
            app.scheduler().interrupt(key);
            // Thread.interrupted also clears the flag, so an interrupt leaking to the caller would
            // not carry into later code.
            assertFalse(Thread.interrupted());
            // Rolling back releases the lock, so the blocked delete can finish before close.
            holder.rollback();
        } finally {
            app.close();
        }
    }

    @Test
    void jobsDeleteStaleLocksMoveOldLogRowsAndExpireTheLog() throws Exception {
        ListenerHarness app = new ListenerHarness("emitter_active = false", "logMaxAge = 2");
        long now = System.currentTimeMillis();
        app.start();
        try {
            // The stale row, ten seconds in the past, is expected to go, and the valid row, a
            // minute ahead, to stay.
            update(app.memdb, "INSERT INTO obvaza.tbl_lock VALUES (?, ?)", "stale", now - 10_000);
            update(app.memdb, "INSERT INTO obvaza.tbl_lock VALUES (?, ?)", "valid", now + 60_000);
            app.runJob("LockCleaner");
            assertEquals(List.of(List.of("valid")), query(app.memdb, "SELECT btx_obj_id FROM obvaza.tbl_lock"));

            // The row a minute old is expected to move to the file log, and the one a minute ahead
            // to stay in memory.
            update(app.memdb, "INSERT INTO obvaza.tbl_events_all VALUES (?, ?, ?, ?, ?, ?)", "Created", "old", "Task", "T-1", now - 60_000, "<event/>");
            update(app.memdb, "INSERT INTO obvaza.tbl_events_all VALUES (?, ?, ?, ?, ?, ?)", "Created", "new", "Task", "T-2", now + 60_000, "<event/>");
            app.runJob("EventLogCleaner");
            assertEquals(rows("new"), ids(app.memdb, "obvaza.tbl_events_all"));
            assertEquals(rows("old"), ids(app.fdb, "obvaza.tbl_events_all"));

            // With logMaxAge = 2, this three-hour-old row is expected to be removed, while the
            // one-minute-old "old" row stays.
            update(app.fdb, "INSERT INTO obvaza.tbl_events_all VALUES (?, ?, ?, ?, ?, ?)", "Created", "expired", "Task", "T-3", now - 3 * 3_600_000L, "<event/>");
            app.runJob("Retention");
            assertEquals(rows("old"), ids(app.fdb, "obvaza.tbl_events_all"));
        } finally {
            app.close();
        }
    }
}

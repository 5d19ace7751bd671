/*
 * Quartz job that archives old event log rows: through the fdbConnection pool it copies rows older
 * than five seconds from MEM_ALL_EVENTS into obvaza.tbl_events_all and commits, then through the
 * mdbConnection pool deletes rows older than the same cutoff from obvaza.tbl_events_all. Both
 * pools come from the merged job data map, which must hold them under those keys. The executing
 * thread is recorded so that interrupt() can interrupt it as well as set the flag.
 */
package net.obvaza.xservices.util;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.Instant;
import java.util.concurrent.atomic.AtomicBoolean;

import org.h2.jdbcx.JdbcConnectionPool;
import org.quartz.DisallowConcurrentExecution;
import org.quartz.InterruptableJob;
import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.quartz.UnableToInterruptJobException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Quartz does not start a second run of this job definition while one is still executing, so runs
 * never overlap.
 */
@DisallowConcurrentExecution
public class EventLogCleanerJob implements Job, InterruptableJob {

    private static final Logger log = LoggerFactory.getLogger(EventLogCleanerJob.class);
    private final AtomicBoolean isInterrupted = new AtomicBoolean(false);
    /** The thread running execute, which interrupt() interrupts. */
    private volatile Thread worker;

    @Override
    public void execute(JobExecutionContext context) throws JobExecutionException {

        // The cutoff comes from this one timestamp, so all statements share the same bound: with
        // ts = 1000000 the bound is 995000, a row stamped 994999 qualifies and one stamped 995000
        // stays.
        long ts = Instant.now().toEpochMilli();
        log.info("EventLogCleaner is executing now.");
        // Stored before any query runs, so an interrupt arriving during the queries reaches this
        // thread.
        worker = Thread.currentThread();

        JdbcConnectionPool fpool = (JdbcConnectionPool) context.getMergedJobDataMap().get("fdbConnection");
        JdbcConnectionPool mpool = (JdbcConnectionPool) context.getMergedJobDataMap().get("mdbConnection");

        //Move all events older than 5 seconds into the persistent file DB
        String moveSQL="INSERT INTO obvaza.tbl_events_all DIRECT SELECT * FROM MEM_ALL_EVENTS where btx_timestamp < "+ (ts-5000)+" ";
        String deleteTable = "DELETE FROM MEM_ALL_EVENTS where btx_timestamp < "+ (ts-5000);
        String deleteMemTable = "DELETE FROM obvaza.tbl_events_all where btx_timestamp < "+(ts-5000);


        try (Connection fcon = fpool.getConnection();
             Connection mcon = mpool.getConnection();
             Statement stmt = fcon.createStatement();
             Statement mstm = mcon.createStatement()) {

            // With auto-commit off, the copy becomes visible only at the commit; if the INSERT
            // fails, the SQLException skips that commit and the delete below.
            fcon.setTransactionIsolation(Connection.TRANSACTION_SERIALIZABLE);
            fcon.setAutoCommit(false);

            stmt.execute(moveSQL);
            int moved = stmt.getUpdateCount();
            fcon.commit();

            // Runs only after the copy has committed; its count is logged beside the copied count.
            mstm.execute(deleteMemTable);
            int deleted = mstm.getUpdateCount();
            mcon.commit();

            log.info("EventLogCleaner moved '{}/ deleted {}' events into the persistence space.", moved, deleted);
        } catch (SQLException e) {
            log.error("Exception in SQL execution: {}", e.getMessage());
            throw new JobExecutionException(e);
        }
    }

    @Override
    public synchronized void interrupt() throws UnableToInterruptJobException {
        isInterrupted.set(true);
        log.warn("EventLogCleaner received and interrupt.");
        // Read once into a local, so the null check and the interrupt use the same value; it is
        // null if execute has not yet started on this instance.
        Thread running = worker;
        if (running != null) {
            running.interrupt();
        }
    }
}

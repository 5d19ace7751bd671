/*
 * Quartz job that deletes lock rows from obvaza.tbl_lock whose btx_validity lies more than five
 * seconds before the run's start. It uses a connection from the mdbConnection pool in the merged
 * job data map. interrupt() sets a flag and interrupts the thread recorded at the start of
 * execute.
 */
package net.obvaza.xservices.util;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.Instant;
import java.util.concurrent.atomic.AtomicBoolean;

import lombok.NonNull;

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
 * Runs of this job definition do not overlap, so one delete finishes before the next one starts.
 */
@DisallowConcurrentExecution
public class LockCleanerJob implements Job, InterruptableJob {

    private static final Logger log = LoggerFactory.getLogger(LockCleanerJob.class);
    private final AtomicBoolean isInterrupted = new AtomicBoolean(false);
    /** The thread running execute, which interrupt() interrupts. */
    private volatile Thread worker;

    @Override
    public void execute(JobExecutionContext context) throws JobExecutionException {

        log.debug("LockCleaner is executing now.");
        worker = Thread.currentThread();

        // Epoch milliseconds compared with btx_validity: with ts = 20000 the bound is 15000, so a
        // lock valid until 14999 is deleted and one valid until 15000 is kept.
        long ts = Instant.now().toEpochMilli();

        @NonNull JdbcConnectionPool mpool = (JdbcConnectionPool) context.getMergedJobDataMap().get("mdbConnection");

        String deleteMemTable = "DELETE FROM obvaza.tbl_lock where btx_validity < "+(ts-5000);

        try (Connection mcon = mpool.getConnection();
             Statement stmt = mcon.createStatement()) {

            stmt.execute(deleteMemTable);
            // Number of rows the DELETE removed, used only for the log line.
            int count = stmt.getUpdateCount();
            log.debug("LockCleaner deleted '{}' stale locks.", count);
        } catch (SQLException e) {
            log.error("Exception in SQL execution: {}", e.getMessage());
            throw new JobExecutionException(e);
        }
    }

    @Override
    public synchronized void interrupt() throws UnableToInterruptJobException {
        isInterrupted.set(true);
        log.warn("LockCleanerJob received an interrupt.");
        Thread running = worker;
        if (running != null) {
            running.interrupt();
        }
    }
}

/*
 * Deletes rows from the file database's tbl_events_all whose btx_timestamp is older than the
 * configured maximum log age. MiscServiceServletContextListener schedules it hourly with the file
 * pool and configuration in the job data. DisallowConcurrentExecution keeps two runs of this job
 * from overlapping. interrupt() reaches the running execute call through the thread stored in
 * worker.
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
 * This is an additional job which maintains the retention period settings
 */
@DisallowConcurrentExecution
public class RetentionJob implements Job, InterruptableJob {

    private static final Logger log = LoggerFactory.getLogger(RetentionJob.class);

    /**
     * Set by interrupt(), but execute never reads it; interrupt() also interrupts the thread running
     * execute.
     */
    private final AtomicBoolean isInterrupted = new AtomicBoolean(false);
    /**
     * Volatile so that interrupt(), called from another thread, sees the thread that execute
     * stored.
     */
    private volatile Thread worker;

    @Override
    public void execute(JobExecutionContext context) throws JobExecutionException {
        log.debug("Retention job is executing now for alf event logs.");
        worker = Thread.currentThread();

        long ts = Instant.now().toEpochMilli();

        JdbcConnectionPool fpool = (JdbcConnectionPool)context.getMergedJobDataMap().get("fdbConnection");
        EventmanagerConfiguration conf = (EventmanagerConfiguration)context.getMergedJobDataMap().get(EventmanagerConfiguration.KEY);

        // getLogMaxAge is taken as hours and converted to milliseconds. For example, 24 subtracts
        // 86,400,000 from the current epoch milliseconds, which deletes rows older than one day.
        String deleteSQL = "DELETE FROM obvaza.tbl_events_all where btx_timestamp < " + (ts-(conf.getLogMaxAge()*60L*60L*1000L));

        try {
            try (Connection con = fpool.getConnection();
                 Statement stmt = con.createStatement()) {
                stmt.execute(deleteSQL);
                // The count is the number of log rows deleted in this run.
                int count = stmt.getUpdateCount();
                log.debug("Retention job deleted '{}' stale locks.", count);
            }
        } catch (SQLException e) {
            log.error("Exception in SQL execution: {}", e.getMessage());
            // Rethrown as JobExecutionException so Quartz records the run as failed.
            throw new JobExecutionException(e);
        }
    }

    @Override
    public synchronized void interrupt() throws UnableToInterruptJobException {
        isInterrupted.set(true);
        log.warn("Retention job received an interrupt.");
        // Interrupts the worker thread running execute, not the thread calling interrupt().
        Thread running = worker;
        if (running != null) {
            running.interrupt();
        }
    }
}

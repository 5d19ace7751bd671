/*
 * Builds two H2 connection pools when constructed, one for the memory database and one for the
 * file database, and runs the classpath schema script against each. At context start it publishes
 * the pools, event counters and a started Quartz scheduler as context attributes. It then links
 * the memory tables into the file database and moves leftover rows from tbl_events into the memory
 * database before scheduling the emitter, cleaner, lock-cleaner and retention jobs. At context end
 * it stops the jobs and the scheduler, copies the memory rows back through the same linked tables,
 * and shuts down both databases. The shutdown copy therefore depends on the links created at
 * startup.
 */
package net.obvaza.xservices.util;

import jakarta.servlet.ServletContext;
import jakarta.servlet.ServletContextEvent;
import jakarta.servlet.ServletContextListener;
import jakarta.servlet.annotation.WebListener;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

import org.h2.jdbcx.JdbcConnectionPool;
import org.quartz.JobBuilder;
import org.quartz.JobDetail;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.SimpleScheduleBuilder;
import org.quartz.SimpleTrigger;
import org.quartz.TriggerBuilder;
import org.quartz.impl.StdSchedulerFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The MiscServiceServletContextListener class implements the ServletContextListener Interface to receive notifications about changes to the servlet context
 * of the web application it is part of. Starts a quartz scheduler to run an emitter service for outgoing events to ALF system.
 * Initializes 2 h2 databases, one in-memory for alf event handling that is persisted to filesystem on shutdown, the file based DB is serving as permanent audit log.
 * Sets the {@link DataSource} instances as attributes on the {@link ServletContext} so the DataSource loading DAOs throughout the application can access the databases.
 *
 */
@WebListener()
public class MiscServiceServletContextListener implements ServletContextListener {

    private static final Logger log = LoggerFactory.getLogger(MiscServiceServletContextListener.class);

    /**
     * Applied by getDbPool to each pool, so both databases get the same schema every time the
     * listener is constructed.
     */
    private static final String dbinit = "RUNSCRIPT FROM 'classpath:ddl/BRTX_schema.ddl';";

    /**
     * Refreshed here so the pool URLs are known at construction; readConfiguration refreshes again
     * and stores that instance in the context.
     */
    private final EventmanagerConfiguration configuration;

    /**
     * Both pools are created before any context callback runs, shared with every scheduled job
     * through its JobDataMap, and disposed only at the end of contextDestroyed.
     */
    private final JdbcConnectionPool mempool;
    private final JdbcConnectionPool fdbpool;

    /**
     * A schema failure in getDbPool surfaces as a RuntimeException here, so the listener cannot be
     * created and the deployment fails.
     */
    public MiscServiceServletContextListener() {
        this.configuration = EventmanagerConfiguration.getInstance().refreshConfig();
        this.mempool = getDbPool(this.configuration.getJdbc_memdb());
        this.fdbpool = getDbPool(this.configuration.getJdbc_filedb());
    }

    /**
     * Opens one connection with empty user and password to run the schema script, then returns the
     * pool capped at 256 connections with a 20-second login timeout. Any SQLException is logged
     * and rethrown unchecked.
     */
    private static JdbcConnectionPool getDbPool(final String dbConnectString) {

        final JdbcConnectionPool pool = JdbcConnectionPool.create(dbConnectString,"","");
        pool.setMaxConnections(256);
        pool.setLoginTimeout(20);
        try(Connection c = pool.getConnection()) {
            Statement s = c.createStatement();
            s.execute(dbinit);
            c.commit();
            log.trace("Running SQL against database '{}': '{}'",dbConnectString,dbinit);
            c.close();
            log.debug("Successfully created schema for database 'Obvaza' at '{}'.", dbConnectString);
        } catch (SQLException e) {
            log.error("Error creating the schema for database 'Obvaza' using '{}': {}", dbConnectString, e.getMessage());
            throw new RuntimeException(e);
        }

        return pool;
    }

    /**
     * Jobs and the scheduler are stopped before any data is copied, so no job writes to the memory
     * database during the copy. The scheduler attribute must have been set by contextInitialized.
     */
    public void contextDestroyed(ServletContextEvent event) {
        log.trace("contextDestroyed called.");
        try {
            final Scheduler scheduler = (Scheduler) event.getServletContext().getAttribute("scheduler");
            log.debug("Active jobs to be terminated: {}", scheduler.getCurrentlyExecutingJobs());
            JobKey key = JobKey.jobKey("ALFEmitter");
            JobKey cleanerkey = JobKey.jobKey("EventLogCleaner");
            synchronized (scheduler) { // we have to mutex multiple threads using scheduler
                // Each job is interrupted and deleted only while the scheduler runs and the job is
                // registered. EventLogCleaner exists only if the cleaner interval was positive at
                // startup.
                if(!scheduler.isShutdown() && scheduler.checkExists(key)) {
                    scheduler.interrupt(key);
                    scheduler.deleteJob(key);
                    log.info("Gracefully stopped the ALFEventEmitter job.");
                }
                if(!scheduler.isShutdown() && scheduler.checkExists(cleanerkey)) {
                    scheduler.interrupt(cleanerkey);
                    scheduler.deleteJob(cleanerkey);
                    log.info("Gracefully stopped the ALFEventEmitter job.");
                }
                if(!scheduler.isShutdown()) {
                    // LockCleaner and Retention are not deleted above and end with this shutdown,
                    // which waits for running jobs to finish.
                    scheduler.shutdown(true); //wait for shutdown
                }
            }
        } catch (SchedulerException e) {
            log.error("Failed to stop the ALFEmitter job: {}", e.getMessage());
            throw new RuntimeException(e);
        }
        log.info("ServletContextListener destroyed. Saving in-memory database to file based database.");

        // Open connections are only reported, not closed; the copy below proceeds regardless.
        int activeCount = mempool.getActiveConnections();
        if(activeCount > 0) {
            log.warn("There are still {} connections to the XServices in-memory database active.", activeCount);
        }
        log.info("Create/Re-open file based database to persist memory database.");
        try (Connection con = fdbpool.getConnection();
             Statement s = con.createStatement()) {
            // UNION drops duplicate rows, so an event present in both inbound and outbound is
            // written once. MEM_INBOUND's columns must line up with the six columns listed for
            // MEM_OUTBOUND.
            String insert = "INSERT INTO obvaza.tbl_events SELECT * from MEM_INBOUND UNION SELECT btx_event_type, btx_id, btx_obj_type, btx_obj_id, btx_timestamp, btx_event from MEM_OUTBOUND;";
            s.execute(insert);
            // Rows inserted by the union. For example, 3 inbound rows plus 2 distinct outbound
            // rows gives 5.
            int count = s.getUpdateCount();
            log.info("Persisted {} active event rows in file-based database.",count);
            // The whole all-events log is appended to tbl_events_all, which RetentionJob later
            // trims by age.
            String save_all = "INSERT INTO obvaza.tbl_events_all SELECT * from MEM_ALL_EVENTS;";
            s.execute(save_all);
            count = s.getUpdateCount();
            log.info("Persisted {} event rows from all_events log in file-based database",count);
            log.info("Shutting down in-memory database. Closing file-based database. Please wait ...");
            // SHUTDOWN is sent on the file database connection; it closes that database after the
            // copied rows have been written. Then the in-memory database, whose rows are saved now,
            // is shut down too, so a redeploy does not find them again, and both pools are disposed.
            s.execute("SHUTDOWN;");
            try (Connection mcon = mempool.getConnection();
                 Statement ms = mcon.createStatement()) {
                ms.execute("SHUTDOWN;");
            }
            mempool.dispose();
            fdbpool.dispose();
            log.info("Shutting down databases complete.");
        } catch (SQLException e) {
            log.error("An error occurred during database persistence: {}", e.getMessage());
            throw new RuntimeException(e);
        }
        // These are the AtomicLong counters shared with the jobs, read after everything else has
        // stopped.
        log.debug("Handled {} egress events.", event.getServletContext().getAttribute("egres_counter"));
        log.debug("Handled {} ingress events.", event.getServletContext().getAttribute("ingres_counter"));
    }

    /**
     * The order is: publish pools and counters, start the scheduler, recover saved events into
     * memory, then schedule jobs. Recovered rows are therefore in place before the emitter first
     * runs.
     */
    public void contextInitialized(ServletContextEvent event) {
        log.debug("ServletContextListener started");
        final ServletContext context = event.getServletContext();

        // Load the configuration. Will be set as attribute in context
        readConfiguration(context);

        context.setAttribute("mdbConnection", mempool); // set attribute for data loading servlet to use
        context.setAttribute("fdbConnection", fdbpool);
        context.setAttribute("ingres_counter",0); // counts incoming events
        // The same AtomicLong is handed to the emitter job, so its increments appear through this
        // attribute and are logged in contextDestroyed.
        final AtomicLong egres = new AtomicLong(0);
        context.setAttribute("egres_counter",egres); // counts outgoing events
        context.setAttribute("ingres_counter", new AtomicLong(0));

        /*
          Create and start the Quartz scheduler and store it as servlet context attribute
          Scheduler is used to run 4 jobs:
          - EventEmitter -> to ship alf event payloads to service bus/listener
         */

        try {
            // Initialization failure is rethrown unchecked and aborts deployment, because the job
            // setup below needs this scheduler.
            StdSchedulerFactory fact = new StdSchedulerFactory();
               fact.initialize("MiscServicesScheduler-quartz.properties");
               Scheduler scheduler = fact.getScheduler(); //TODO: change the name, this is the ALF scheduler
               // The scheduler is started before any job is added. Every trigger below starts at a
               // future time, so no job fires during the rest of this method.
               scheduler.start();
            context.setAttribute("scheduler", scheduler);
        } catch (SchedulerException e) {
            log.error("Error creating scheduler within ServletContext: {}", e.getMessage());
            throw new RuntimeException(e);
        }

        String link, recoverSQL, truncate;
        int count = 0;

        try {
            log.info("Start recovery of previously unsend alf events. Trying to load them into in-memory database.");
            link = getLinkSQL();
            recoverSQL = "INSERT INTO MEM_INBOUND DIRECT SELECT * FROM obvaza.tbl_events;";
            truncate = "TRUNCATE TABLE obvaza.tbl_events;";
            // Autocommit is off, so the link statements and the copy-and-truncate are committed
            // separately at the two commit calls.
            Connection con = fdbpool.getConnection();
            con.setAutoCommit(false);
            Statement statement = con.createStatement();
            // Committed first, so MEM_INBOUND exists before recoverSQL writes through it into the
            // memory database's tbl_events.
            statement.execute(link);
            con.commit();
            // Counted before the copy, so the log reports how many saved rows were moved.
            ResultSet rs = statement.executeQuery("SELECT COUNT(1) FROM obvaza.tbl_events");
            if(rs.next()) { count = rs.getInt(1);} //get row count
            statement.execute(recoverSQL);
            log.info("Recovered {} events and loaded them into in-memory database.",count);
            // After this the recovered events exist only in the memory database until
            // contextDestroyed writes them back.
            statement.execute(truncate);
            con.commit();
            con.close();
        } catch (SQLException e) {
            log.error("Exception during recovery of events from previous runs: {}",e.getMessage());
            throw new RuntimeException(e);
        }


        // Runs the emitter only when the configuration enables it, passing the egress counter
        // published above.
        if(configuration.isEmitterActive()) {
            startEmitterImmediate(egres, (Scheduler)context.getAttribute("scheduler"));
        }


        // With an interval of 0 or less no cleaner is scheduled. With 15, the first run is 15
        // minutes after startup and then every 15 minutes.
        if(configuration.getCleaner_interval() > 0) {
            startEventLogCleaner((Scheduler)context.getAttribute("scheduler"));
        }
        // Both jobs are scheduled on every start, independent of configuration flags.
        startLockCleaner((Scheduler)context.getAttribute("scheduler"));
        startLogRetention((Scheduler)context.getAttribute("scheduler"));
    }

    /**
     * Builds three linked tables in the file database, each pointing at a table in the memory
     * database URL with empty credentials. IF NOT EXISTS lets repeated starts reuse links kept in
     * the file database. The three statements form one string passed to a single execute call.
     */
    private String getLinkSQL() { //TODO: currently hardcoded H2 driver, needs refactoring
        String dbDriverClass = "org.h2.Driver";
        return "CREATE LINKED TABLE IF NOT EXISTS MEM_INBOUND('" + dbDriverClass + "', '"+ configuration.getJdbc_memdb() + "', '', '', 'obvaza.tbl_events'); "+
                "CREATE LINKED TABLE IF NOT EXISTS MEM_OUTBOUND('" + dbDriverClass + "', '"+ configuration.getJdbc_memdb() + "', '', '', 'obvaza.tbl_events_snap'); "+
                "CREATE LINKED TABLE IF NOT EXISTS MEM_ALL_EVENTS('" + dbDriverClass + "', '"+ configuration.getJdbc_memdb() + "', '', '', 'obvaza.tbl_events_all') AUTOCOMMIT OFF; ";
    }


    /**
     *   Start the EventEmitter job immediately with startup of the application. This will ensure pending events are beeing processed directly.
     * @param egres counter for outgoing events, handed to the job
     * @param scheduler the scheduler to register the job with
     */

    private synchronized void startEmitterImmediate(AtomicLong egres, Scheduler scheduler) {
        // The existence check skips scheduling if an ALFEmitter job is already registered.
        // Failures are only logged, so startup continues without the emitter.
        try {
            if(!scheduler.checkExists(JobKey.jobKey("ALFEmitter"))) {
                JobDetail job = JobBuilder.newJob(EventEmitter.class)
                        .withIdentity("ALFEmitter")
                        .build();
                // The job receives both pools, a start timestamp as run_key, the shared egress
                // counter and the configuration singleton.
                job.getJobDataMap().put("mdbConnection", mempool);
                job.getJobDataMap().put("fdbConnection", fdbpool);
                job.getJobDataMap().put("run_key", Instant.now().toEpochMilli());
                job.getJobDataMap().put("egres_counter", egres);
                job.getJobDataMap().put(EventmanagerConfiguration.KEY, EventmanagerConfiguration.getInstance());
                // With no schedule the trigger fires once, init_delay seconds from now. For
                // example, 30 gives one run 30 seconds after this call.
                SimpleTrigger trigger = (SimpleTrigger) TriggerBuilder.newTrigger()
                        .withIdentity("ALFEmitter")
                        .startAt(Date.from(Instant.now().plusSeconds(configuration.getInit_delay())))
                        .build();
                scheduler.scheduleJob(job,trigger);
            }
        } catch (SchedulerException ex) {
            log.error("Could not start EventEmitter to process existing queue directly after startup: {}", ex.getMessage());
        }
    }

    /**
     * Same pattern as the emitter, but the trigger repeats forever every cleaner_interval minutes,
     * starting one interval from now. It also receives both pools and the configuration, but no
     * counter.
     */
    private void startEventLogCleaner(Scheduler scheduler)  {
        try {
            if(!scheduler.checkExists(JobKey.jobKey("EventLogCleaner"))) {
                JobDetail job = JobBuilder.newJob(EventLogCleanerJob.class)
                        .withIdentity("EventLogCleaner")
                        .build();
                job.getJobDataMap().put("mdbConnection", mempool);
                job.getJobDataMap().put("fdbConnection", fdbpool);
                job.getJobDataMap().put("run_key", Instant.now().toEpochMilli());
                job.getJobDataMap().put(EventmanagerConfiguration.KEY, EventmanagerConfiguration.getInstance());
                SimpleTrigger trigger = TriggerBuilder.newTrigger()
                        .withIdentity("EventLogCleaner")
                        .withSchedule(SimpleScheduleBuilder.simpleSchedule()
                                .withIntervalInMinutes(configuration.getCleaner_interval())
                                .repeatForever())
                        .startAt(Date.from(Instant.now().plus(configuration.getCleaner_interval(), ChronoUnit.MINUTES)))
                        .build();
                scheduler.scheduleJob(job, trigger);
            }
        } catch (SchedulerException ex) {
            // Only logged, so a failure here does not stop the other jobs from being scheduled.
            log.error("Could not start EventLogCleaner to process existing queue directly after startup: {}", ex.getMessage());
        }
    }

    /**
     * Gets only the memory pool and runs every 2 minutes, with the first run 2 minutes after
     * startup.
     */
    private void startLockCleaner(Scheduler scheduler)  {
        try {
            if(!scheduler.checkExists(JobKey.jobKey("LockCleaner"))) {
                JobDetail job = JobBuilder.newJob(LockCleanerJob.class)
                        .withIdentity("LockCleaner")
                        .build();
                job.getJobDataMap().put("mdbConnection", mempool);
                SimpleTrigger trigger = TriggerBuilder.newTrigger()
                        .withIdentity("LockCleaner")
                        .withSchedule(SimpleScheduleBuilder.simpleSchedule()
                                .withIntervalInMinutes(2)
                                .repeatForever())
                        .startAt(Date.from(Instant.now().plus(2,ChronoUnit.MINUTES)))
                        .build();
                scheduler.scheduleJob(job, trigger);
            }
        } catch (SchedulerException ex) {
            log.error("Could not start LockCleaner: {}", ex.getMessage());
        }
    }

    /**
     * Gets only the file pool and the configuration, and runs hourly, with the first run one hour
     * after startup.
     */
    private void startLogRetention(Scheduler scheduler)  {
        try {
            if(!scheduler.checkExists(JobKey.jobKey("Retention"))) {
                JobDetail job = JobBuilder.newJob(RetentionJob.class)
                        .withIdentity("Retention")
                        .build();
                job.getJobDataMap().put("fdbConnection", fdbpool);
                job.getJobDataMap().put(EventmanagerConfiguration.KEY, EventmanagerConfiguration.getInstance());
                SimpleTrigger trigger = TriggerBuilder.newTrigger()
                        .withIdentity("Retention")
                        .withSchedule(SimpleScheduleBuilder.simpleSchedule()
                                .withIntervalInMinutes(60)
                                .repeatForever())
                        .startAt(Date.from(Instant.now().plus(60,ChronoUnit.MINUTES)))
                        .build();
                scheduler.scheduleJob(job, trigger);
            }
        } catch (SchedulerException ex) {
            log.error("Could not start Retention: {}", ex.getMessage());
        }
    }

    /**
     * Reads the configuration and attaches it as attribute to the servlet context.
     *
     * @param context The servlet context running this deployment
     */
    private void readConfiguration(ServletContext context) {
        // Load the configuration.
        EventmanagerConfiguration config = EventmanagerConfiguration.getInstance().refreshConfig();
        //Set the configuration instance as attribute in the ServletContext
        context.setAttribute(EventmanagerConfiguration.KEY, config);

    }
}

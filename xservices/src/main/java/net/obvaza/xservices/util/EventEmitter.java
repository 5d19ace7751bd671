package net.obvaza.xservices.util;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.commons.io.IOUtils;
import org.h2.jdbcx.JdbcConnectionPool;
import org.quartz.InterruptableJob;
import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.quartz.UnableToInterruptJobException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Writes all ALF events from the in-memory database to the
 * targeturl in the SOAP format of the ALF Event Manager.
 */
public class EventEmitter implements Job, InterruptableJob {

    private static final Logger log = LoggerFactory.getLogger(EventEmitter.class);
    private final AtomicBoolean isInterrupted = new AtomicBoolean(false);

    /**
     * Sends every queued event to the target URL, oldest first. An event leaves the snapshot table
     * when it is delivered or when it is recorded as failed. An interrupt stops the run before the
     * next event or attempt, and whatever is still in the snapshot is kept for a later run.
     */
    @Override
    public void execute(final JobExecutionContext context) throws JobExecutionException {

        EventmanagerConfiguration conf = (EventmanagerConfiguration) context
                .getMergedJobDataMap().get(EventmanagerConfiguration.KEY);

        String url = conf.getTargeturl();
        JdbcConnectionPool pool = (JdbcConnectionPool) context.getMergedJobDataMap().get("mdbConnection");
        JdbcConnectionPool fpool = (JdbcConnectionPool) context.getMergedJobDataMap().get("fdbConnection");

        final long run_key = context.getMergedJobDataMap().getLong("run_key");
        AtomicLong egres_counter = (AtomicLong) context.getMergedJobDataMap().get("egres_counter");

        String querySQL = "SELECT btx_id, btx_event, btx_obj_id, btx_event_type, btx_obj_type, btx_timestamp FROM obvaza.tbl_events_snap ORDER BY btx_timestamp asc FOR UPDATE;";
        String deleteSQL = "DELETE FROM obvaza.tbl_events_snap where btx_id=?";
        String deleteTable = "DELETE FROM obvaza.tbl_events;";

        String moveSQL = "INSERT INTO obvaza.tbl_events_snap DIRECT SELECT  btx_event_type, btx_id, btx_obj_type, btx_obj_id, btx_timestamp, ?, btx_event FROM obvaza.tbl_events; ";
        String moveErrorSQL = "MERGE INTO obvaza.tbl_events_errors KEY (btx_event_type, btx_obj_type, btx_obj_id) VALUES (?,?,?,?,?,?,?,?);";


        try (Connection con = pool.getConnection();
             Connection fcon=fpool.getConnection();
             Statement stmt = con.createStatement();
             PreparedStatement moveprep = con.prepareStatement(moveSQL);
             PreparedStatement errorPrepSql = fcon.prepareStatement(moveErrorSQL);
             PreparedStatement del = con.prepareStatement(deleteSQL)) {

            // The copy into the snapshot and the emptying of the live table run in one
            // serializable transaction. The live table is emptied only after its rows have been
            // copied, tagged with this run's key; the DELETE removes just the rows that the copy
            // saw, so events that other connections queue meanwhile stay for the next run.
            con.setTransactionIsolation(Connection.TRANSACTION_SERIALIZABLE);
            con.setAutoCommit(false);

            moveprep.setLong(1,run_key);
            moveprep.execute();
            stmt.execute(deleteTable);
            con.commit();

            // FOR UPDATE locks the snapshot rows while this run reads them.
            ResultSet rs = stmt.executeQuery(querySQL);
            
            while (rs.next() && ! isInterrupted.get()) {
                String id = rs.getString(1);
                Clob c = rs.getClob(2);
                String obj_id = rs.getString(3);
                String event_type = rs.getString(4);
                String obj_type = rs.getString(5);
                long event_ts = rs.getLong(6);
                boolean bretry = false;

                // Clob positions start at 1. The int cast limits the body to Integer.MAX_VALUE
                // characters.
                SimpleSoap ss = new SimpleSoap(url,id,c.getSubString(1,((int)c.length())));

                int retry=0;
                Reader response=null;
                String rsp="";
                boolean succeeded = false;
                // At most 3 attempts, with a 2 second pause after each failure, including the last
                // one.
                while (retry<3 && !succeeded && !isInterrupted.get()) {
                    retry++;
                    rsp="";
                    response=ss.sendSoap(false);
                    succeeded=true;
                    if(response!=null) {
                        rsp= IOUtils.toString(response); //check for valid SOAP response
                    }
                    // A SOAP fault counts as a failure that is not marked for retry.
                    if(rsp.contains("<soap:Fault") || rsp.contains("<soapenv:Fault")) {
                        succeeded=false;
                        bretry=false;
                    }
                    // Checked after the fault test, so a missing Envelope overrides it and marks
                    // the event for retry. A null response leaves rsp empty, so it also ends up
                    // here, even after an earlier attempt got a fault.
                    if(!rsp.contains(":Envelope ")) {
                        succeeded=false;
                        bretry=true;
                    }


                    if(succeeded) {
                        // Each delivered event is deleted and committed at once, so a later
                        // failure only leaves undelivered events in the snapshot.
                        del.setString(1,id);
                        del.execute();
                        con.commit();
                        egres_counter.incrementAndGet();
                        log.debug("Successfully sent event '{}' to target ALF Event Manager.", id);
                    } else {
                        log.warn("Unable to send ALF Event '{}' to event manager. Will retry in 2 seconds. This is the {}. time.",id, retry);
                        try {
                            // An interrupted sleep is only logged and the next attempt still runs.
                            // Only interrupt() stops the loop.
                            Thread.sleep(2000);
                        } catch(InterruptedException ie) {
                            log.error("Interrupted while waiting to retry: {}", ie.getMessage());
                        }
                    }
                }
                // An event whose attempts an interrupt cut short stays in the snapshot.
                if(!succeeded && retry == 3) {
                    log.error("Failed to send ALF Event '{}' to the event manager. Giving up. Moving event back to the queue unless there is a superseding event already queued.", id);
                    try {
                        // The MERGE key is (event type, object type, object id), so there is only
                        // one error row per object and type, and a newer failure replaces it.
                        // Parameter 6 is the retry flag, 7 is the last response, and 8 is the
                        // original event body.
                        errorPrepSql.setString(1,event_type);
                        errorPrepSql.setString(2,id);
                        errorPrepSql.setString(3,obj_type);
                        errorPrepSql.setString(4,obj_id);

                        errorPrepSql.setLong(5,event_ts);
                        errorPrepSql.setBoolean(6,bretry);
                        errorPrepSql.setClob(7,new StringReader(rsp));
                        errorPrepSql.setClob(8,c);

                        errorPrepSql.execute();
                        fcon.commit();
                        // The event is removed from the snapshot only after its error row is
                        // committed. If the SQL fails, the row stays and is sent again on the next
                        // run.
                        del.setString(1,id);
                        del.execute();
                        con.commit();
                    } catch (SQLException e) {
                        log.error("Exception in SQL execution during writing error events: {}",e.getMessage());
                    }
                } // if event could not be moved to target
            } //while result set loop
        } catch (SQLException e) {
            log.error("Exception in SQL execution: {}", e.getMessage());
            throw new JobExecutionException(e);
        } catch (IOException e) {
            log.error("Exception in SQL execution: {}", e.getMessage());
            throw new RuntimeException(e);
        }
    }


    /**
     * Only sets the flag. A send that is already in progress finishes first.
     */
    @Override
    public synchronized void interrupt() throws UnableToInterruptJobException {
        isInterrupted.set(true);
        log.warn("ALFEmitter received and interrupt.");
    }
}

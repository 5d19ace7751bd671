/*
 * Runs the servlet context listener against a mocked ServletContext whose attributes live in a
 * plain map, so tests can read the Quartz scheduler the listener stores under "scheduler". The
 * constructor writes the properties file first, pointing memdb and fdb at uniquely named H2
 * databases. Only start() calls contextInitialized, and close() calls contextDestroyed once and
 * only after a start. Static helpers run SQL against either database by URL, and notice() builds
 * an event XML document through the generated JAXB types.
 */
package net.obvaza.xservices.util;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import jakarta.servlet.ServletContext;
import jakarta.servlet.ServletContextEvent;
import jakarta.xml.bind.JAXBContext;

import java.io.File;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.xml.datatype.DatatypeFactory;

import net.obvaza.xservices.types.alfevent.ALFEventType;
import net.obvaza.xservices.types.alfevent.EventBaseType;
import net.obvaza.xservices.types.alfevent.ObjectFactory;
import net.obvaza.xservices.types.alfevent.SourceType;

import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.impl.matchers.KeyMatcher;
import org.quartz.listeners.JobListenerSupport;

/**
 * Drives MiscServiceServletContextListener as a servlet container does, on fresh databases under
 * the test working directory.
 */
public class ListenerHarness implements AutoCloseable {

    /**
     * JDBC URL of the in-memory database; DB_CLOSE_DELAY=-1 keeps its contents alive between
     * connections, which the static helpers open and close on each call.
     */
    public final String memdb;
    /**
     * JDBC URL of the file database, placed by absolute path in the working directory under the
     * same unique name, so each harness gets its own files.
     */
    public final String fdb;
    /**
     * Backs the mocked context's setAttribute and getAttribute, so anything the listener stores is
     * visible to the test.
     */
    public final Map<String, Object> attributes = new HashMap<>();
    private final ServletContextEvent event;
    private final MiscServiceServletContextListener listener;
    /**
     * Guards close() so contextDestroyed runs only after contextInitialized, and at most once.
     */
    private boolean started;

    /** Writes ../eventmanager.properties with fresh databases and the given lines, then builds the listener. */
    public ListenerHarness(String... settings) throws Exception {
        // nanoTime gives each harness a distinct name for both databases.
        String name = "xservices" + System.nanoTime();
        memdb = "jdbc:h2:mem:" + name + ";DB_CLOSE_DELAY=-1;DB_CLOSE_ON_EXIT=FALSE";
        fdb = "jdbc:h2:" + new File(name).getAbsolutePath() + ";DB_CLOSE_ON_EXIT=FALSE";
        List<String> lines = new ArrayList<>(Arrays.asList("memdb = " + memdb, "fdb = " + fdb));
        lines.addAll(Arrays.asList(settings));
        // The file goes to the parent of the working directory; the caller's settings lines come
        // after the memdb and fdb lines, for example "emitter_active = false".
        Files.write(Paths.get("..", "eventmanager.properties"), lines);

        ServletContext context = mock(ServletContext.class);
        // setAttribute returns void, so doAnswer stores into the map; getAttribute returns null
        // for unknown names, as the map does.
        doAnswer(i -> attributes.put(i.getArgument(0), i.getArgument(1))).when(context).setAttribute(anyString(), any());
        when(context.getAttribute(anyString())).thenAnswer(i -> attributes.get(i.getArgument(0)));
        event = new ServletContextEvent(context);
        listener = new MiscServiceServletContextListener();
    }

    public void start() {
        listener.contextInitialized(event);
        started = true;
    }

    public Scheduler scheduler() {
        return (Scheduler) attributes.get("scheduler");
    }

    /** Fires a scheduled job now and waits until it has run. */
    public void runJob(String name) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        // The listener matches only this job's key, so other jobs finishing do not release the
        // latch; Quartz calls jobWasExecuted even when the job threw.
        scheduler().getListenerManager().addJobListener(new JobListenerSupport() {
            @Override
            public String getName() {
                return "test-" + name;
            }

            @Override
            public void jobWasExecuted(JobExecutionContext context, JobExecutionException e) {
                done.countDown();
            }
        }, KeyMatcher.keyEquals(JobKey.jobKey(name)));
        // The listener is registered before triggering, so a job that finishes quickly still
        // counts down the latch.
        scheduler().triggerJob(JobKey.jobKey(name));
        // await returns false after 20 seconds without a run, which fails the test with the job
        // name.
        assertTrue(done.await(20, TimeUnit.SECONDS), name + " did not run");
    }

    /** Waits until the emitter's start-up run is over: its one-time job is then removed. */
    public void awaitEmitterRun() throws Exception {
        // Polls every 100 ms for up to 30 seconds and returns as soon as the ALFEmitter job no
        // longer exists.
        long end = System.currentTimeMillis() + 30_000;
        while (scheduler().checkExists(JobKey.jobKey("ALFEmitter"))) {
            assertTrue(System.currentTimeMillis() < end, "the emitter did not run");
            Thread.sleep(100);
        }
    }

    @Override
    public void close() {
        if (started) {
            listener.contextDestroyed(event);
            started = false;
        }
    }

    /** An ALF event notice document as ObjectFactory and JAXB make it. */
    public static String notice(String id) throws Exception {
        // Fills the base fields with fixed values apart from the id and the object id "T-" plus
        // the id, then marshals the ALFEventNoticeDoc element through a context built from
        // ObjectFactory.
        ObjectFactory factory = new ObjectFactory();
        EventBaseType base = factory.createEventBaseType();
        base.setEventId(id);
        base.setTimestamp(DatatypeFactory.newInstance().newXMLGregorianCalendar("2026-12-12T10:00:00Z"));
        base.setEventType("Created");
        base.setObjectType("Task");
        base.setObjectId("T-" + id);
        SourceType source = factory.createSourceType();
        source.setProduct("XServices");
        source.setProductVersion("1.0");
        source.setProductInstance("test");
        base.setSource(source);
        ALFEventType event = factory.createALFEventType();
        event.setBase(base);
        StringWriter xml = new StringWriter();
        JAXBContext.newInstance(ObjectFactory.class).createMarshaller().marshal(factory.createALFEventNoticeDoc(event), xml);
        return xml.toString();
    }

    /** Queues an event as the file database's tbl_events holds it. */
    public void queue(String id, long timestamp, String body) throws Exception {
        // Values bind by position: event type, id, object type, object id, timestamp and body; the
        // object id mirrors notice(), so id "e1" gives "T-e1".
        update(fdb, "INSERT INTO obvaza.tbl_events VALUES (?, ?, ?, ?, ?, ?)", "Created", id, "Task", "T-" + id, timestamp, body);
    }

    public static void update(String url, String sql, Object... values) throws Exception {
        // Each call opens its own connection with an empty user and password and closes it when
        // done.
        try (Connection con = DriverManager.getConnection(url, "", "");
             PreparedStatement statement = con.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                // JDBC parameters are 1-based, so value i binds to parameter i + 1.
                statement.setObject(i + 1, values[i]);
            }
            statement.executeUpdate();
        }
    }

    /** The rows of a query, each column read as text. */
    public static List<List<String>> query(String url, String sql) throws Exception {
        List<List<String>> rows = new ArrayList<>();
        try (Connection con = DriverManager.getConnection(url, "", "");
             ResultSet rs = con.createStatement().executeQuery(sql)) {
            while (rs.next()) {
                List<String> row = new ArrayList<>();
                // getString turns numeric columns into text, so a timestamp of 1000 is read as
                // "1000".
                for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                    row.add(rs.getString(i));
                }
                rows.add(row);
            }
        }
        return rows;
    }
}

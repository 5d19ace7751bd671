/*
 * Holds the event manager settings as a lazily created singleton whose constructor loads them from
 * ../eventmanager.properties, while refreshConfig reloads the same file into the existing
 * instance. Missing properties fall back to defaults, and the alf_filter class names become
 * ALFEventFilter instances. Lombok's @Data generates the accessors, and jobs look the instance up
 * in their merged job data map under KEY.
 */
package net.obvaza.xservices.util;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

import org.apache.commons.configuration2.FileBasedConfiguration;
import org.apache.commons.configuration2.PropertiesConfiguration;
import org.apache.commons.configuration2.builder.FileBasedConfigurationBuilder;
import org.apache.commons.configuration2.builder.PropertiesBuilderParametersImpl;
import org.apache.commons.configuration2.ex.ConfigurationException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Settings of the event manager, read from the file
 * <code>../eventmanager.properties</code>.
 */
@Data //LOMBOK
public class EventmanagerConfiguration {

    private static final Logger log = LoggerFactory.getLogger(EventmanagerConfiguration.class);

    /**
     * Key under which jobs fetch this configuration from a Quartz job data map and cast the entry
     * to this type.
     */
    public static final String KEY = "net.obvaza.xservices.EventmanagerConfiguration";
    private String targeturl;
    private int interval;
    private String jdbc_memdb;
    private String jdbc_filedb;
    private boolean isEmitterActive = true;
    private int cleaner_interval;
    private List<ALFEventFilter> alf_filter = new ArrayList<>();
    private int init_delay;
    private long logMaxAge;

    /**
     * Private so that the holder's instance is the only one; if the file cannot be loaded,
     * refreshConfig throws and creating that instance fails.
     */
    private EventmanagerConfiguration() {
        refreshConfig();
    }

    /**
     * Get the singleton instance.
     * @return singleton instance
     */
    public static EventmanagerConfiguration getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Refresh or reload the configuration data from the eventmanager.properties file.
     * @return this configuration
     */
    public synchronized EventmanagerConfiguration refreshConfig() {
        //Reads settings from the eventmanager.properties file into EventmanagerConfiguration
        log.trace("Reading EventmanagerConfiguration from file eventmanager.properties.");
        final FileBasedConfigurationBuilder<FileBasedConfiguration> builder =
                new FileBasedConfigurationBuilder<FileBasedConfiguration>(PropertiesConfiguration.class)
                        .configure(new PropertiesBuilderParametersImpl()
                                .setFileName("../eventmanager.properties"));
        try {

            org.apache.commons.configuration2.Configuration config = builder.getConfiguration();
            // There is no default here, so a missing target.url leaves targeturl null.
            targeturl = config.getString("target.url");
            interval = config.getInt("interval", 10);
            // Without memdb or fdb, both URLs fall back to the same in-memory H2 database, which
            // DB_CLOSE_DELAY=-1 keeps open while the JVM runs, so both pools then share one
            // database.
            jdbc_memdb = config.getString("memdb", "jdbc:h2:mem:lockdb;DB_CLOSE_DELAY=-1;");
            jdbc_filedb = config.getString("fdb", "jdbc:h2:mem:lockdb;DB_CLOSE_DELAY=-1;");
            isEmitterActive = config.getBoolean("emitter_active", true);
            cleaner_interval = config.getInt("cleaner_interval", 5);
            logMaxAge = config.getLong("logMaxAge", 72L);
            List<String> lst = config.getList(String.class, "alf_filter", new ArrayList<>());
            // A fresh list on each call, so a reload replaces the filters instead of adding to
            // those loaded before.
            alf_filter = new ArrayList<>();
            for(String c : lst) {
                try {
                    // Each name must be a class with an accessible no-argument constructor; names
                    // that cannot be found or instantiated are logged and skipped, so the list can
                    // hold fewer filters than names given.
                    alf_filter.add((ALFEventFilter) Class.forName(c).getDeclaredConstructor().newInstance());
                } catch (ClassNotFoundException e) {
                    log.error("Cannot find class for alf filter with name '{}'.", c);
                } catch (InvocationTargetException | InstantiationException | IllegalAccessException | NoSuchMethodException e) {
                    log.error("Cannot instantiate class for alf filter with name '{}'.", c);
                }
            }
            init_delay = config.getInt("init_delay",15);

        } catch (ConfigurationException e) {
            log.error("Error loading configuration for event manager in XServices MiscServices: {}", e.getMessage());
            // Wrapped unchecked so that callers need no throws clause; when this happens during
            // the first getInstance, initialising the holder class fails.
            throw new RuntimeException(e);
        }
        return this;
    }

    /**
     * Holder idiom: the JVM initialises this class, and so builds the instance, only on the first
     * getInstance call, and class initialisation runs once even with concurrent callers.
     */
    private static class InstanceHolder {

        public static final EventmanagerConfiguration instance =
                new EventmanagerConfiguration();
    }
}

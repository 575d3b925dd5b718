package support;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/** The local MariaDB as the tests see it: schema.sql loaded afresh, and plain reads and writes. */
public final class Db {
    private static final String URL = "jdbc:mysql://localhost:3306/?allowMultiQueries=true&serverTimezone=UTC";

    private Db() {
    }

    /** Drops and recreates jk1_1 and xm1 with their seed, as the README's load command does. */
    public static void load() throws Exception {
        String schema;
        try (InputStream in = Db.class.getResourceAsStream("/schema.sql")) {
            schema = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        try (Connection conn = connect()) {
            conn.createStatement().execute(schema);
        }
    }

    /** The first column of the first row, or null when there is no row; table names carry their database. */
    public static String value(String sql, Object... params) throws SQLException {
        try (Connection conn = connect(); PreparedStatement ps = prepare(conn, sql, params);
             ResultSet rs = ps.executeQuery()) {
            return rs.next() ? rs.getString(1) : null;
        }
    }

    public static void update(String sql, Object... params) throws SQLException {
        try (Connection conn = connect(); PreparedStatement ps = prepare(conn, sql, params)) {
            ps.executeUpdate();
        }
    }

    /** Steps that a test runs, as a user would, while the database cannot be reached. */
    public interface Steps {
        void run() throws Exception;
    }

    /** Runs the steps with every JDBC driver taken from DriverManager, then gives them back. */
    public static void unreachable(Steps steps) throws Exception {
        List<Driver> drivers = Collections.list(DriverManager.getDrivers());
        for (Driver driver : drivers) {
            DriverManager.deregisterDriver(driver);
        }
        try {
            steps.run();
        } finally {
            for (Driver driver : drivers) {
                DriverManager.registerDriver(driver);
            }
        }
    }

    /** The ids of the server's open connections, the one that asks left out. */
    public static Set<String> otherConnections() {
        try {
            String ids = value("select group_concat(id) from information_schema.processlist where id <> connection_id()");
            return ids == null ? Set.of() : Set.of(ids.split(","));
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Connection connect() throws SQLException {
        return DriverManager.getConnection(URL, "root", "");
    }

    private static PreparedStatement prepare(Connection conn, String sql, Object... params) throws SQLException {
        PreparedStatement ps = conn.prepareStatement(sql);
        for (int i = 0; i < params.length; i++) {
            ps.setObject(i + 1, params[i]);
        }
        return ps;
    }
}

/*
 * Stand-in for Oracle ADF Business Components, which no registry serves: the transaction of an
 * application module; commit writes the rows created since the last commit.
 */
package oracle.jbo;

import java.sql.SQLException;

public interface Transaction {
    void commit() throws SQLException;
}

/*
 * Stand-in for Oracle ADF Business Components, which no registry serves: an application module
 * built on a JDBC connection, holding view objects made with createViewObject(name, table). Its
 * transaction's commit inserts the rows the views created and commits the connection.
 */
package oracle.jbo.server;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.jbo.ApplicationModule;
import oracle.jbo.Transaction;
import oracle.jbo.ViewObject;

public class ApplicationModuleImpl implements ApplicationModule {
    private Connection connection;
    private List<ViewObject> viewObjects = new ArrayList<ViewObject>();

    public ApplicationModuleImpl(Connection connection) {
        this.connection = connection;
    }

    public ViewObject createViewObject(String name, String table) {
        ViewObject vo = new ViewObject(connection, name, table);
        viewObjects.add(vo);
        return vo;
    }

    public ViewObject[] getViewObjects() {
        return viewObjects.toArray(new ViewObject[viewObjects.size()]);
    }

    public Transaction getTransaction() {
        return new Transaction() {
            public void commit() throws SQLException {
                for (ViewObject vo : viewObjects) {
                    vo.postChanges();
                }
                if (!connection.getAutoCommit()) {
                    connection.commit();
                }
            }
        };
    }
}

/*
 * Holds the single greenDAO DAO for ColorNumberStore. The DAO is built from a private copy of its
 * configuration, so this session's identity cache belongs to it alone. The constructor registers
 * the DAO under the entity class, and clear empties that cache.
 */
package dalratia.vdta.artcoloring.app.Model;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig colorNumberStoreDaoConfig;

    private final ColorNumberStoreDao colorNumberStoreDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must contain a ColorNumberStoreDao entry, or this line throws
        // NullPointerException.
        colorNumberStoreDaoConfig = daoConfigMap.get(ColorNumberStoreDao.class).clone();
        colorNumberStoreDaoConfig.initIdentityScope(type);

        colorNumberStoreDao = new ColorNumberStoreDao(colorNumberStoreDaoConfig, this);

        registerDao(ColorNumberStore.class, colorNumberStoreDao);
    }
    
    public void clear() {
        colorNumberStoreDaoConfig.clearIdentityScope();
    }

    public ColorNumberStoreDao getColorNumberStoreDao() {
        return colorNumberStoreDao;
    }

}

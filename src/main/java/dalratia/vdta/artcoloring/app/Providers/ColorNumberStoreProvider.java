/*
 * Declares one method, getStoreDao(), through which an implementer hands out a
 * ColorNumberStoreDao.
 */
package dalratia.vdta.artcoloring.app.Providers;

import dalratia.vdta.artcoloring.app.Model.ColorNumberStoreDao;

public interface ColorNumberStoreProvider {
    ColorNumberStoreDao getStoreDao();
}

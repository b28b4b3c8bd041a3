package dalratia.vdta.artcoloring.app.Utils;

import org.greenrobot.greendao.converter.PropertyConverter;

import dalratia.vdta.artcoloring.app.Providers.Types;

/**
 * Stores a Types value as its name text in the types column and reads it back.
 */
public class ColorNumberTypeConverter implements PropertyConverter<Types, String> {

    @Override
    public Types convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        return Types.convert(databaseValue);
    }

    @Override
    public String convertToDatabaseValue(Types entityProperty) {
        return entityProperty == null ? null : entityProperty.toString();
    }
}

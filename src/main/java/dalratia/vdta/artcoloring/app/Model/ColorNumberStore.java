package dalratia.vdta.artcoloring.app.Model;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;
import org.greenrobot.greendao.annotation.Property;

import java.io.Serializable;

import dalratia.vdta.artcoloring.app.Providers.Types;
import dalratia.vdta.artcoloring.app.Utils.ColorNumberTypeConverter;

@Entity
public class ColorNumberStore implements Serializable {

	private static final long serialVersionUID = -4673040337179571462L;

	@Id(autoincrement = true)
	private Long id;

	@Property(nameInDb = "favorite")
	@NotNull
	private boolean favorite;

	@Property(nameInDb = "types")
	@Convert(converter = ColorNumberTypeConverter.class, columnType = String.class)
	private Types types;

	@Property(nameInDb = "imagePath")
	private String imagePath;


	@Property(nameInDb = "isComplete")
	@NotNull
	private boolean isComplete;
	@Property(nameInDb = "isPainting")
	@NotNull
	private boolean isPainting;

	@Property(nameInDb = "isLocal")
	@NotNull
	private boolean isLocal;

	@Property(nameInDb = "isUnlock")
	@NotNull
	private boolean isUnlock;


	public ColorNumberStore() {

	}

	public ColorNumberStore(Long id, boolean favorite, Types types, String imagePath, boolean isLocal, boolean isUnlock) {
		this.id = id;
		this.favorite = favorite;
		this.types = types;
		this.imagePath = imagePath;
		this.isComplete = false;
		this.isPainting = false;
		this.isLocal = isLocal;
		this.isUnlock = isUnlock;
	}

	@Generated(hash = 1207013317)
	public ColorNumberStore(Long id, boolean favorite, Types types,
			String imagePath, boolean isComplete, boolean isPainting,
			boolean isLocal, boolean isUnlock) {
		this.id = id;
		this.favorite = favorite;
		this.types = types;
		this.imagePath = imagePath;
		this.isComplete = isComplete;
		this.isPainting = isPainting;
		this.isLocal = isLocal;
		this.isUnlock = isUnlock;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}

	public Types getTypes() {
		return types;
	}

	public void setTypes(Types types) {
		this.types = types;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public boolean getFavorite() {
		return this.favorite;
	}

	public boolean getIsComplete() {
		return isComplete;
	}

	public void setIsComplete(boolean isComplete) {
		this.isComplete = isComplete;
	}

	public boolean getIsPainting() {
		return isPainting;
	}

	public void setIsPainting(boolean isPainting) {
		this.isPainting = isPainting;
	}

	public boolean getIsLocal() {
		return this.isLocal;
	}

	public void setIsLocal(boolean isLocal) {
		this.isLocal = isLocal;
	}

	public boolean getIsUnlock() {
		return this.isUnlock;
	}

	public void setIsUnlock(boolean isUnlock) {
		this.isUnlock = isUnlock;
	}

}

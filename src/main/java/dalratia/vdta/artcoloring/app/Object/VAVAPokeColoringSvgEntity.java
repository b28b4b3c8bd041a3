/*
 * Wraps the list of path wrappers making up one drawing, kept in the field block. The no-argument
 * constructor leaves the list null until the setter or the list constructor supplies one. Both
 * store the caller's list reference as is.
 */
package dalratia.vdta.artcoloring.app.Object;

import java.util.List;

public class VAVAPokeColoringSvgEntity {

    private List<VAVAPokeColoringSvgPathWrapper> block;

    public VAVAPokeColoringSvgEntity() {

    }

    public VAVAPokeColoringSvgEntity(List<VAVAPokeColoringSvgPathWrapper> svgBlockPathWrapperList) {

        block = svgBlockPathWrapperList;

    }

    public List<VAVAPokeColoringSvgPathWrapper> getSvgBlockPathWrapperList() {

        return block;

    }

    public void setSvgBlockPathWrapperList(List<VAVAPokeColoringSvgPathWrapper> svgBlockPathWrapperList) {

        this.block = svgBlockPathWrapperList;

    }

}

/*
 * Holds one menu entry: an int id, a display title and a table name, each replaceable through its
 * setter after construction.
 */
package dalratia.vdta.artcoloring.app.Object;

public class VAVAPokeColoringMenuObject {
    private String tableName = "";
    private String tableTitle = "";
    private int id;

    /**
     * Arguments come title before name, the reverse of the field order. They overwrite the ""
     * defaults, so a null argument leaves that field null.
     */
    public VAVAPokeColoringMenuObject(int id, String tableTitle, String tableName) {
        this.id = id;
        this.tableName = tableName;
        this.tableTitle = tableTitle;
    }
    public int getId(){
        return id;
    }
    public String getTableName(){
        return tableName;
    }
    public String getTableTitle(){
        return tableTitle;
    }
    public void setId(int id){
        this.id = id;
    }
    public void setTableName(String name){
        this.tableName = name;
    }
    public void setTableTitle(String title){
        this.tableTitle = title;
    }
}

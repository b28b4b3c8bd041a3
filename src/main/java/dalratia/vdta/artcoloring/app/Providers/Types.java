/*
 * Lists a fixed set of named types and converts between constants and strings. Each constant's
 * toString returns its own declared spelling. convert maps a string back to a constant without
 * regard to case.
 */
package dalratia.vdta.artcoloring.app.Providers;

/**
 * Each override returns exactly the constant's declared name, including its underscores and case,
 * so toString() equals name(). convert accepts any toString() output.
 */
public enum Types {
    Pokepix{
        @Override
        public String toString() {
            return "Pokepix";
        }
    },Pokedex{
        @Override
        public String toString() {
            return "Pokedex";
        }
    },Bul_ba_sa_ur{
        @Override
        public String toString() {
            return "Bul_ba_sa_ur";
        }
    },Ivy_saur{
        @Override
        public String toString() {
            return "Ivy_saur";
        }
    },Ve_nu_saur{
        @Override
        public String toString() {
            return "Ve_nu_saur";
        }
    },Char_man_der{
        @Override
        public String toString() {
            return "Char_man_der";
        }
    },Blas_toi_se{
        @Override
        public String toString() {
            return "Blas_toi_se";
        }
    },Cha_ri_zard{
        @Override
        public String toString() {
            return "Cha_ri_zard";
        }
    },Elec_tabuzz{
        @Override
        public String toString() {
            return "Elec_tabuzz";
        }
    },kangas_khan{
        @Override
        public String toString() {
            return "kangas_khan";
        }
    },hitmon_chan{
        @Override
        public String toString() {
            return "hitmon_chan";
        }
    },nine_tales{
        @Override
        public String toString() {
            return "nine_tales";
        }
    },dragon_air{
        @Override
        public String toString() {
            return "dragon_air";
        }
    },bell_sprout{
        @Override
        public String toString() {
            return "bell_sprout";
        }
    },sand_shrew{
        @Override
        public String toString() {
            return "sand_shrew";
        }
    },nido_king{
        @Override
        public String toString() {
            return "nido_king";
        }
    },drow_zee{
        // drow_zee is also the fallback in convert, so it comes back both for "drow_zee" and for
        // any unmatched string.
        @Override
        public String toString() {
            return "drow_zee";
        }
    };
    /**
     * Checks value against each name with equalsIgnoreCase in declaration order and returns the
     * first match, so "POKEDEX" gives Pokedex. A string matching none, such as "" or "abc", falls
     * through to drow_zee rather than failing. A null value throws NullPointerException at the
     * first comparison.
     */
    public static Types convert(String value){
        if(value.equalsIgnoreCase("Pokepix"))
            return Pokepix;
        else if(value.equalsIgnoreCase("Pokedex"))
            return Pokedex;
        else if(value.equalsIgnoreCase("Bul_ba_sa_ur"))
            return Bul_ba_sa_ur;
        else if(value.equalsIgnoreCase("Ivy_saur"))
            return Ivy_saur;
        else if(value.equalsIgnoreCase("Ve_nu_saur"))
            return Ve_nu_saur;
        else if(value.equalsIgnoreCase("Char_man_der"))
            return Char_man_der;
        else if(value.equalsIgnoreCase("Blas_toi_se"))
            return Blas_toi_se;
        else if(value.equalsIgnoreCase("Cha_ri_zard"))
            return Cha_ri_zard;
        else if(value.equalsIgnoreCase("Elec_tabuzz"))
            return Elec_tabuzz;
        else if(value.equalsIgnoreCase("kangas_khan"))
            return kangas_khan;
        else if(value.equalsIgnoreCase("hitmon_chan"))
            return hitmon_chan;
        else if(value.equalsIgnoreCase("nine_tales"))
            return nine_tales;
        else if(value.equalsIgnoreCase("dragon_air"))
            return dragon_air;
        else if(value.equalsIgnoreCase("bell_sprout"))
            return bell_sprout;
        else if(value.equalsIgnoreCase("sand_shrew"))
            return sand_shrew;
        else if(value.equalsIgnoreCase("nido_king"))
            return nido_king;
        else return drow_zee;
    }
}

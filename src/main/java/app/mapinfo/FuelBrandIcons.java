/*
 * Maps fuel brand names to integer icon values through a static table that is filled once, when
 * the class loads. findBrandIcon lowercases the name it is given and reads the value from that
 * table. Several spellings of one brand share the same value. A null name or a name not in the
 * table yields null.
 */
package app.mapinfo;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A database that lookups the icons to use for specific brand names.
 */
public final class FuelBrandIcons {
    /**
     * Every key must be lower-case, because a lookup lowercases its query before reading the map.
     */
    public static final ConcurrentHashMap<String, Integer> brandIcons =
            new ConcurrentHashMap<String, Integer>();

    static {
        // Variants with and without a space, such as "abcolie" and "abc olie", carry one value.
        // They need separate keys because a lookup never strips spaces.
        brandIcons.put("abcolie", 2131165266);
        brandIcons.put("abc olie", 2131165266);
        brandIcons.put("agrisneltank", 2131165267);
        brandIcons.put("agri sneltank", 2131165267);
        brandIcons.put("amigo", 2131165268);
        brandIcons.put("aral", 2131165269);
        brandIcons.put("argos", 2131165270);
        brandIcons.put("autofood", 2131165271);
        brandIcons.put("avia", 2131165272);
        brandIcons.put("berkman", 2131165273);
        brandIcons.put("bp", 2131165274);
        brandIcons.put("brandoil", 2131165275);
        brandIcons.put("brand oil", 2131165275);
        brandIcons.put("cora", 2131165276);
        brandIcons.put("dats24", 2131165277);
        brandIcons.put("elan", 2131165278);
        brandIcons.put("esso", 2131165279);
        brandIcons.put("esso express", 2131165279);
        brandIcons.put("fieten", 2131165280);
        brandIcons.put("fietenolie", 2131165280);
        brandIcons.put("fieten olie", 2131165280);
        brandIcons.put("firezone", 2131165281);
        // toLowerCase turns "GABRIËLS" into this key, so the accented name also matches regardless
        // of case.
        brandIcons.put("gabriëls", 2131165282);
        brandIcons.put("gulf", 2131165283);
        brandIcons.put("g&v", 2131165284);
        brandIcons.put("haan", 2131165285);
        brandIcons.put("ifuel", 2131165286);
        brandIcons.put("kuster", 2131165287);
        brandIcons.put("kuster olie", 2131165287);
        brandIcons.put("lukoil", 2131165288);
        brandIcons.put("maes", 2131165289);
        brandIcons.put("makro", 2131165290);
        brandIcons.put("netto tank", 2131165291);
        brandIcons.put("octa+", 2131165292);
        brandIcons.put("ok", 2131165293);
        brandIcons.put("ooc", 2131165294);
        brandIcons.put("peut", 2131165295);
        brandIcons.put("pmo", 2131165296);
        brandIcons.put("power", 2131165297);
        brandIcons.put("q8", 2131165298);
        brandIcons.put("sakko", 2131165299);
        brandIcons.put("shell", 2131165300);
        brandIcons.put("supertank", 2131165301);
        brandIcons.put("tamoil", 2131165302);
        brandIcons.put("tango", 2131165303);
        brandIcons.put("tank s", 2131165304);
        brandIcons.put("tankeasy", 2131165305);
        brandIcons.put("tanqyou", 2131165306);
        brandIcons.put("texaco", 2131165307);
        brandIcons.put("tinq", 2131165308);
        brandIcons.put("total", 2131165309);
        brandIcons.put("van raak", 2131165310);
        brandIcons.put("vdb", 2131165311);
    }

    /**
     * Matching ignores case but is otherwise exact: "Shell" finds "shell", while " shell" with a
     * leading space returns null. Locale.US keeps "TINQ" from becoming "tınq" under a Turkish
     * default locale. The null check comes first because ConcurrentHashMap.get throws on a null
     * key.
     */
    public static Integer findBrandIcon(final String brand) {
        if (brand == null) {
            return null;
        }
        return brandIcons.get(brand.toLowerCase(Locale.US));
    }
}

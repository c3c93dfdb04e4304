/*
 * Holds a fixed catalogue of document page descriptions. Each entry pairs a document code and a
 * page code with a role, a country, a physical width and height in millimetres, and a generic
 * flag. The nested value type only stores what its constructor receives and hands it back through
 * getters; it neither computes nor checks anything. The catalogue is built on the first call to
 * getModels and kept in one static field. That same list is returned on every later call, so all
 * callers share one set of instances. Finding an entry by code, page, role or country is left to
 * callers, since no lookup method is offered here.
 */
package cz.ralnono.zenid.sdk.models;

import cz.ralnono.zenid.sdk.enums.Country;
import cz.ralnono.zenid.sdk.enums.DocumentCodes;
import cz.ralnono.zenid.sdk.enums.DocumentRole;
import cz.ralnono.zenid.sdk.enums.PageCodes;

import java.util.Arrays;
import java.util.List;

/**
 * Serves only as a holder for the nested value type and the static catalogue. It has no instance
 * state, and every member shown is static or nested, so creating an instance of it gains nothing.
 */
public class ZenidModels {
    /**
     * Describes one side of one document type. As a static nested class it holds no reference to
     * an outer instance, which is what lets the static list initialiser below create instances
     * directly. Its fields are not final, but no setter exists. Only code inside ZenidModels could
     * reach the private fields, and none here does, so each value set by the constructor stays as
     * it is for the life of the object.
     */
    public static class ZenidModel {
        /**
         * Several entries share one code when both sides of a document are listed. For example,
         * IDC2 appears once with page F and once with page B, so a code alone does not pick out a
         * single entry.
         */
        private DocumentCodes documentCode;
        /**
         * Entries for one code are not in a fixed page order: IDC2 lists F first, while
         * SK_IDC_2008plus, HR_IDC_2021 and BE_IDC_2013_15 list B first. Code that needs a
         * particular side must therefore match on this field instead of relying on its position in
         * the list.
         */
        private PageCodes pageCode;
        /**
         * Shared by many codes and countries. For example, each code whose name contains PAS uses
         * Pas, so a role only narrows a search and never identifies one entry by itself.
         */
        private DocumentRole documentRole;
        /**
         * Stored per entry and not implied by the code's prefix. EU_EHIC_2004_A carries Cz while
         * EU_EHIC_2004_B carries It, and EU_VIS_2019 carries Cz. The front and back entries of
         * each code do carry the same country.
         */
        private Country country;
        /**
         * Catalogue widths fall into a few values: 90.0 for most cards, 125.0 for passports, 105.0
         * for EU_VIS_2019, FR_IDC_1988_94 and RO_IDC_2001_06_09_17_21, and 210.0 for CZ_BIRTH.
         */
        private double widthMm;
        /**
         * Kept with the full double precision it was given, e.g. 87.70833333333334, so an exact
         * equality test against a rounded figure such as 87.71 fails. Height is not always below
         * width: CZ_BIRTH is 210.0 by 295.96000000000004 and US_NV_DRV_2021minor is 90.0 by
         * 142.6684280052840. Code that derives an orientation or aspect ratio from these two
         * fields cannot assume the page is wider than it is tall.
         */
        private double heightMm;
        /**
         * Only the final catalogue entry, ZZ_PAS with country Zz, passes true here; every other
         * entry passes false. Filtering on this flag therefore isolates that single passport entry
         * from the rest.
         */
        private boolean isGeneric;

        /**
         * Copies each argument into its field with no checks, so null enums, zero or negative
         * sizes, and a width smaller than the height are all accepted as given. Argument order
         * needs care because width and height are both double. Swapping them compiles without
         * complaint and describes a rotated page: passing 56.85 then 90.0 would record a page
         * 56.85 mm wide.
         */
        public ZenidModel(DocumentCodes documentCode, PageCodes pageCode, DocumentRole documentRole, Country country, double widthMm, double heightMm, boolean isGeneric) {
            // Each parameter has the same name as its field and shadows it. The this qualifier is
            // what makes each assignment write the field; without it the parameter would simply be
            // assigned to itself and the field would keep its default.
            this.documentCode = documentCode;
            this.pageCode = pageCode;
            this.documentRole = documentRole;
            this.country = country;
            // An int argument, such as the 90 passed by the SK_RES entries, is widened to 90.0 at
            // the call, so the field always holds a double however the caller wrote the number.
            this.widthMm = widthMm;
            this.heightMm = heightMm;
            // No derived figure such as an aspect ratio is stored. Any such value must be computed
            // by the caller from the two size getters each time it is needed.
            this.isGeneric = isGeneric;
        }

        /**
         * Returns the stored enum unchanged. It is null only if the constructor received null,
         * which none of the catalogue's constructor calls pass.
         */
        public DocumentCodes getDocumentCode() {
            return documentCode;
        }

        /**
         * Some codes are listed with only one side, e.g. HU_DRV_2012_B with only B and
         * LU_IDC_2008_13 with only F. A search for the other side of such a code finds no entry,
         * so callers must handle a missing match.
         */
        public PageCodes getPageCode() {
            return pageCode;
        }

        /**
         * Returns the category passed at construction, unchanged.
         */
        public DocumentRole getDocumentRole() {
            return documentRole;
        }

        /**
         * Returns the country passed at construction. As the EHIC and visa entries show, it may
         * differ from what the code's prefix suggests, so callers should read it from this getter
         * rather than from the code.
         */
        public Country getCountry() {
            return country;
        }

        /**
         * The result is in millimetres, so a caller working in pixels has to scale it by its own
         * resolution. For example, at 10 pixels per millimetre a 90.0 width becomes 900 pixels.
         */
        public double getWidthMm() {
            return widthMm;
        }

        /**
         * Uses the same millimetre unit as the width, so the two can be combined directly. For the
         * first IDC2 entry, 90.0 divided by 56.85 gives about 1.583; for the Czech passport entry,
         * 125.0 divided by 87.70833333333334 gives about 1.425.
         */
        public double getHeightMm() {
            return heightMm;
        }

        /**
         * Like the two size getters it returns a primitive, so it can never be null. The three
         * enum getters, in contrast, return null whenever a constructor call passed null for that
         * field.
         */
        public boolean getIsGeneric(){
            return isGeneric;
        }
    }

    /**
     * Holds the catalogue once built. It is null until the first getModels call, then refers to
     * the same list for the rest of the class's life, since nothing in this class sets it back to
     * null or to another list.
     */
    private static List<ZenidModel> models;

    /**
     * Returns the shared catalogue, building it on first use. The list comes from Arrays.asList
     * and is fixed in size: add and remove throw UnsupportedOperationException. A set call,
     * however, succeeds and replaces an entry for every caller, because each call returns the same
     * list object. Iteration follows the order in which the entries are written, so it is the same
     * on every call.
     */
    public static List<ZenidModel> getModels(){
        // The first call finds null and builds the list; every later call skips straight to the
        // return. For example, calling getModels twice yields two references that compare equal
        // with ==.
        if(models == null){
            // Arrays.asList wraps the array built from these arguments, so its size equals the
            // number of constructor calls listed. Each ZenidModel is created once here and reused
            // by every caller, so a reference a caller keeps stays identical across calls. The //
            // lines inside only group entries for readers; Croatian id cards, for instance, appear
            // in two separate places. Nothing rejects a repeated code and page pair, so a search
            // that stops at its first match depends on the order written here.
            models = Arrays.asList(
                    //Czech Id card
                    new ZenidModel(DocumentCodes.IDC2, PageCodes.F, DocumentRole.Idc, Country.Cz, 90.0, 56.85, false),
                    new ZenidModel(DocumentCodes.IDC2, PageCodes.B, DocumentRole.Idc, Country.Cz, 90.0, 56.925, false),

                    //Czech driver license
                    new ZenidModel(DocumentCodes.DRV, PageCodes.F, DocumentRole.Drv, Country.Cz, 90.0, 56.87683284457478, false),

                    //Czech passport
                    new ZenidModel(DocumentCodes.PAS, PageCodes.F, DocumentRole.Pas, Country.Cz, 125.0, 87.70833333333334, false),

                    //Slovak Id card
                    new ZenidModel(DocumentCodes.SK_IDC_2008plus, PageCodes.B, DocumentRole.Idc, Country.Sk, 90.0, 56.475, false),
                    new ZenidModel(DocumentCodes.SK_IDC_2008plus, PageCodes.F, DocumentRole.Idc, Country.Sk, 90.0, 57.15, false),

                    //Slovak driver license
                    new ZenidModel(DocumentCodes.SK_DRV_2004_08_09, PageCodes.F, DocumentRole.Drv, Country.Sk, 90.0, 56.75206611570248, false),
                    new ZenidModel(DocumentCodes.SK_DRV_2013, PageCodes.F, DocumentRole.Drv, Country.Sk, 90.0, 56.75206611570248, false),
                    new ZenidModel(DocumentCodes.SK_DRV_2015, PageCodes.F, DocumentRole.Drv, Country.Sk, 90.0, 56.75206611570248, false),

                    //Slovak passport
                    new ZenidModel(DocumentCodes.SK_PAS_2008_14, PageCodes.F, DocumentRole.Pas, Country.Sk, 125.0, 88.42975206611571, false),

                    //Czech residence card
                    new ZenidModel(DocumentCodes.CZ_RES_2020, PageCodes.F, DocumentRole.Res, Country.Cz, 90.0, 56.62500000000000, false),
                    new ZenidModel(DocumentCodes.CZ_RES_2020, PageCodes.B, DocumentRole.Res, Country.Cz, 90.0, 56.62500000000000, false),
                    new ZenidModel(DocumentCodes.CZ_RES_2011_14, PageCodes.F, DocumentRole.Res, Country.Cz, 90.0, 56.77500000000000, false),
                    new ZenidModel(DocumentCodes.CZ_RES_2011_14, PageCodes.B, DocumentRole.Res, Country.Cz, 90.0, 57.824999999999996, false),

                    //Czech gun license
                    new ZenidModel(DocumentCodes.CZ_GUN_2014, PageCodes.F, DocumentRole.Gun, Country.Cz, 90.0, 61.71428571428571, false),
                    new ZenidModel(DocumentCodes.CZ_GUN_2017, PageCodes.F, DocumentRole.Gun, Country.Cz, 90.0, 62.09867452135494, false),

                    //Austrian id card
                    new ZenidModel(DocumentCodes.AT_IDC_2002_05_10, PageCodes.F, DocumentRole.Idc, Country.At, 90.0, 57.000, false),
                    new ZenidModel(DocumentCodes.AT_IDC_2002_05_10, PageCodes.B, DocumentRole.Idc, Country.At, 90.0, 56.810631229235880, false),

                    //Austrian passport
                    new ZenidModel(DocumentCodes.AT_PAS_2006_14, PageCodes.F, DocumentRole.Pas, Country.At, 125.0, 88.33333333333334, false),

                    //Austrian driver license
                    new ZenidModel(DocumentCodes.AT_DRV_2006, PageCodes.F, DocumentRole.Drv, Country.At, 90.0, 56.85000000000000, false),
                    new ZenidModel(DocumentCodes.AT_DRV_2013, PageCodes.F, DocumentRole.Drv, Country.At, 90.0, 57.67500000000000, false),

                    //Poland id card
                    new ZenidModel(DocumentCodes.PL_IDC_2015, PageCodes.F, DocumentRole.Idc, Country.Pl, 90.0, 57.719008264462815, false),
                    new ZenidModel(DocumentCodes.PL_IDC_2015, PageCodes.B, DocumentRole.Idc, Country.Pl, 90.0, 57.719008264462815, false),
                    new ZenidModel(DocumentCodes.PL_IDC_2019, PageCodes.F, DocumentRole.Idc, Country.Pl, 90.0, 58.349999999999994, false),
                    new ZenidModel(DocumentCodes.PL_IDC_2019, PageCodes.B, DocumentRole.Idc, Country.Pl, 90.0, 57.90000000000000, false),
                    new ZenidModel(DocumentCodes.PL_IDC_2001_02_13, PageCodes.F, DocumentRole.Idc, Country.Pl, 90.0, 56.85000000000000, false),
                    new ZenidModel(DocumentCodes.PL_IDC_2001_02_13, PageCodes.B, DocumentRole.Idc, Country.Pl, 90.0, 56.55000000000000, false),

                    //Poland driver license
                    new ZenidModel(DocumentCodes.PL_DRV_2013, PageCodes.F, DocumentRole.Drv, Country.Pl, 90.0, 56.343906510851426, false),

                    //Polish passport
                    new ZenidModel(DocumentCodes.PL_PAS, PageCodes.F, DocumentRole.Pas, Country.Pl, 125.0, 88.75, false),

                    //German id card
                    new ZenidModel(DocumentCodes.DE_IDC_2010, PageCodes.F, DocumentRole.Idc, Country.De, 90.0, 56.699999999999996, false),
                    new ZenidModel(DocumentCodes.DE_IDC_2010, PageCodes.B, DocumentRole.Idc, Country.De, 90.0, 57.11111111111111, false),

                    //Croatian id card
                    new ZenidModel(DocumentCodes.HR_IDC_2013_15, PageCodes.F, DocumentRole.Idc, Country.Hr, 90.0, 56.699999999999996, false),
                    new ZenidModel(DocumentCodes.HR_IDC_2013_15, PageCodes.B, DocumentRole.Idc, Country.Hr, 90.0, 57.15000000000000, false),
                    new ZenidModel(DocumentCodes.HR_IDC_2021, PageCodes.B, DocumentRole.Idc, Country.Hr, 90.0, 56.699999999999996, false),
                    new ZenidModel(DocumentCodes.HR_IDC_2021, PageCodes.F, DocumentRole.Idc, Country.Hr, 90.0, 56.699999999999996, false),

                    //Hungarian passport
                    new ZenidModel(DocumentCodes.HU_PAS_2006_12, PageCodes.F, DocumentRole.Pas, Country.Hu, 125.0, 87.39583333333334, false),

                    //Hungarian id card
                    new ZenidModel(DocumentCodes.HU_IDC_2016, PageCodes.F, DocumentRole.Idc, Country.Hu, 90.0, 56.850000000000000, false),
                    new ZenidModel(DocumentCodes.HU_IDC_2016, PageCodes.B, DocumentRole.Idc, Country.Hu, 90.0, 57.000, false),
                    new ZenidModel(DocumentCodes.HU_IDC_2000_01_12, PageCodes.F, DocumentRole.Idc, Country.Hu, 90.0, 56.850, false),
                    new ZenidModel(DocumentCodes.HU_IDC_2000_01_12, PageCodes.B, DocumentRole.Idc, Country.Hu, 90.0, 56.775000000000000, false),

                    //Hungarian address card
                    new ZenidModel(DocumentCodes.HU_ADD_2012, PageCodes.F, DocumentRole.Add, Country.Hu, 90.0, 54.824999999999996, false),

                    //Hungarian driver license
                    new ZenidModel(DocumentCodes.HU_DRV_2012_13, PageCodes.F, DocumentRole.Drv, Country.Hu, 90.0, 56.850000000000000, false),
                    new ZenidModel(DocumentCodes.HU_DRV_2012_13, PageCodes.B, DocumentRole.Drv, Country.Hu, 90.0, 56.775000000000000, false),
                    new ZenidModel(DocumentCodes.HU_DRV_2012_B, PageCodes.B, DocumentRole.Drv, Country.Hu, 90.0, 56.925000000000000, false),

                    //EU card
                    new ZenidModel(DocumentCodes.EU_EHIC_2004_A, PageCodes.F, DocumentRole.Hic, Country.Cz, 90.0, 56.625, false),
                    new ZenidModel(DocumentCodes.EU_EHIC_2004_B, PageCodes.F, DocumentRole.Hic, Country.It, 90.0, 56.850, false),

                    //Italian passport
                    new ZenidModel(DocumentCodes.IT_PAS_2006_10, PageCodes.F, DocumentRole.Pas, Country.It, 125.0, 85.93750, false),

                    //Italian id card
                    new ZenidModel(DocumentCodes.IT_IDC_2016, PageCodes.F, DocumentRole.Idc, Country.It, 90.0, 54.67500000000000, false),
                    new ZenidModel(DocumentCodes.IT_IDC_2016, PageCodes.B, DocumentRole.Idc, Country.It, 90.0, 56.250, false),

                    //Polish driver license
                    new ZenidModel(DocumentCodes.PL_DRV_1999, PageCodes.F, DocumentRole.Drv, Country.Pl, 90.0, 53.699999999999996, false),

                    //Austrian ID card
                    new ZenidModel(DocumentCodes.AT_IDC_2021, PageCodes.F, DocumentRole.Idc, Country.At, 90.0, 56.100, false),
                    new ZenidModel(DocumentCodes.AT_IDC_2021, PageCodes.B, DocumentRole.Idc, Country.At, 90.0, 56.550, false),

                    //Ukraine id card
                    new ZenidModel(DocumentCodes.UA_IDC_2017, PageCodes.F, DocumentRole.Idc, Country.Ua, 90.0, 57.225, false),
                    new ZenidModel(DocumentCodes.UA_IDC_2017, PageCodes.B, DocumentRole.Idc, Country.Ua, 90.0, 57.525000000000000, false),

                    //Ukraine passport
                    new ZenidModel(DocumentCodes.UA_PAS_2007_15, PageCodes.F, DocumentRole.Pas, Country.Ua, 125.0, 87.29166666666667, false),

                    //EU visa
                    new ZenidModel(DocumentCodes.EU_VIS_2019, PageCodes.F, DocumentRole.Vis, Country.Cz, 105.0, 74.19999999999999, false),

                    //Bulharsko pas
                    new ZenidModel(DocumentCodes.BG_PAS_2010, PageCodes.F, DocumentRole.Pas, Country.Bg, 125.0, 87.08333333333334, false),

                    //Bulharsko id
                    new ZenidModel(DocumentCodes.BG_IDC_2010, PageCodes.F, DocumentRole.Idc, Country.Bg, 90.0, 56.699999999999996, false),
                    new ZenidModel(DocumentCodes.BG_IDC_2010, PageCodes.B, DocumentRole.Idc, Country.Bg, 90.0, 56.699999999999996, false),

                    //Ukraine driver licence
                    new ZenidModel(DocumentCodes.UA_DRV_2016, PageCodes.F, DocumentRole.Drv, Country.Ua, 90.0, 57.00000000000000, false),
                    new ZenidModel(DocumentCodes.UA_DRV_2005, PageCodes.F, DocumentRole.Drv, Country.Ua, 90.0, 56.250, false),
                    new ZenidModel(DocumentCodes.UA_DRV_2021, PageCodes.F, DocumentRole.Drv, Country.Ua, 90.0, 56.400, false),

                    //Belgium id card
                    new ZenidModel(DocumentCodes.BE_IDC_2013_15, PageCodes.B, DocumentRole.Idc, Country.Be, 90.0, 56.850000000000000, false),
                    new ZenidModel(DocumentCodes.BE_IDC_2013_15, PageCodes.F, DocumentRole.Idc, Country.Be, 90.0, 57.375000000000000, false),
                    new ZenidModel(DocumentCodes.BE_IDC_2020_21, PageCodes.B, DocumentRole.Idc, Country.Be, 90.0, 56.699999999999996, false),
                    new ZenidModel(DocumentCodes.BE_IDC_2020_21, PageCodes.F, DocumentRole.Idc, Country.Be, 90.0, 56.925000000000000, false),

                    //Belgium passport
                    new ZenidModel(DocumentCodes.BE_PAS_2014_17_19, PageCodes.F, DocumentRole.Pas, Country.Be, 125.0, 88.22916666666667, false),
                    //Cyprus id card

                    new ZenidModel(DocumentCodes.CY_IDC_2000_08, PageCodes.B, DocumentRole.Idc, Country.Cy, 90.0, 56.400, false),
                    new ZenidModel(DocumentCodes.CY_IDC_2000_08, PageCodes.F, DocumentRole.Idc, Country.Cy, 90.0, 54.15000, false),
                    new ZenidModel(DocumentCodes.CY_IDC_2015_20, PageCodes.B, DocumentRole.Idc, Country.Cy, 90.0, 57.000, false),
                    new ZenidModel(DocumentCodes.CY_IDC_2015_20, PageCodes.F, DocumentRole.Idc, Country.Cy, 90.0, 56.02500, false),

                    //Cyprus passport
                    new ZenidModel(DocumentCodes.CY_PAS_2010_20, PageCodes.F, DocumentRole.Pas, Country.Cy, 125.0, 86.04166666666667, false),
                    //Germany passport
                    new ZenidModel(DocumentCodes.DE_PAS_2007, PageCodes.F, DocumentRole.Pas, Country.De, 125.0, 86.56250, false),
                    //Germany passport
                    new ZenidModel(DocumentCodes.DE_PAS, PageCodes.F, DocumentRole.Pas, Country.De, 125.0, 87.50000, false),

                    //Denmark passport
                    new ZenidModel(DocumentCodes.DK_PAS, PageCodes.F, DocumentRole.Pas, Country.Dk, 125.0, 84.79166666666667, false),

                    //Estonian id card
                    new ZenidModel(DocumentCodes.EE_IDC_2011, PageCodes.B, DocumentRole.Idc, Country.Ee, 90.0, 56.850, false),
                    new ZenidModel(DocumentCodes.EE_IDC_2011, PageCodes.F, DocumentRole.Idc, Country.Ee, 90.0, 56.775, false),
                    new ZenidModel(DocumentCodes.EE_IDC_2018_21, PageCodes.B, DocumentRole.Idc, Country.Ee, 90.0, 57.300, false),
                    new ZenidModel(DocumentCodes.EE_IDC_2018_21, PageCodes.F, DocumentRole.Idc, Country.Ee, 90.0, 57.599999999999994, false),

                    //Estonian passport
                    new ZenidModel(DocumentCodes.EE_PAS_2014, PageCodes.F, DocumentRole.Pas, Country.Ee, 125.0, 86.56250, false),
                    new ZenidModel(DocumentCodes.EE_PAS_2021, PageCodes.F, DocumentRole.Pas, Country.Ee, 125.0, 86.14583333333334, false),

                    //Spanish id card
                    new ZenidModel(DocumentCodes.ES_IDC_2006, PageCodes.B, DocumentRole.Idc, Country.Es, 90.0, 55.050, false),
                    new ZenidModel(DocumentCodes.ES_IDC_2006, PageCodes.F, DocumentRole.Idc, Country.Es, 90.0, 55.050, false),
                    new ZenidModel(DocumentCodes.ES_IDC_2015, PageCodes.B, DocumentRole.Idc, Country.Es, 90.0, 56.02500, false),
                    new ZenidModel(DocumentCodes.ES_IDC_2015, PageCodes.F, DocumentRole.Idc, Country.Es, 90.0, 57.150, false),

                    //Spanish passport
                    new ZenidModel(DocumentCodes.ES_PAS_2003_06, PageCodes.F, DocumentRole.Pas, Country.Es, 125.0, 84.37500, false),
                    new ZenidModel(DocumentCodes.ES_PAS, PageCodes.F, DocumentRole.Pas, Country.Es, 125.0, 87.29166666666667, false),

                    //Finland id card
                    new ZenidModel(DocumentCodes.FI_IDC_2017_21, PageCodes.B, DocumentRole.Idc, Country.Fi, 90.0, 56.550, false),
                    new ZenidModel(DocumentCodes.FI_IDC_2017_21, PageCodes.F, DocumentRole.Idc, Country.Fi, 90.0, 55.80000, false),

                    //Finland passport
                    new ZenidModel(DocumentCodes.FI_PAS, PageCodes.F, DocumentRole.Pas, Country.Fi, 125.0, 85.83333333333334, false),

                    //France id card
                    new ZenidModel(DocumentCodes.FR_IDC_1988_94, PageCodes.B, DocumentRole.Idc, Country.Fr, 105.0, 74.62593516209476, false),
                    new ZenidModel(DocumentCodes.FR_IDC_1988_94, PageCodes.F, DocumentRole.Idc, Country.Fr, 105.0, 74.19999999999999, false),
                    new ZenidModel(DocumentCodes.FR_IDC_2021, PageCodes.B, DocumentRole.Idc, Country.Fr, 90.0, 56.550, false),
                    new ZenidModel(DocumentCodes.FR_IDC_2021, PageCodes.F, DocumentRole.Idc, Country.Fr, 90.0, 56.850, false),

                    //France passport
                    new ZenidModel(DocumentCodes.FR_PAS, PageCodes.F, DocumentRole.Pas, Country.Fr, 125.0, 86.34663341645886, false),

                    //Greek passport
                    new ZenidModel(DocumentCodes.GR_PAS_2020, PageCodes.F, DocumentRole.Pas, Country.Gr, 125.0, 87.65560165975104, false),

                    //Irish passport
                    new ZenidModel(DocumentCodes.IE_PAS_2006_13, PageCodes.F, DocumentRole.Pas, Country.Ie, 125.0, 90.00000, false),

                    //Italy id card
                    new ZenidModel(DocumentCodes.IT_IDC_2004, PageCodes.B, DocumentRole.Idc, Country.It, 90.0, 57.300, false),
                    new ZenidModel(DocumentCodes.IT_IDC_2004, PageCodes.F, DocumentRole.Idc, Country.It, 90.0, 57.599999999999994, false),

                    //Lithuania ID card
                    new ZenidModel(DocumentCodes.LT_IDC_2009_12, PageCodes.B, DocumentRole.Idc, Country.Lt, 90.0, 56.550, false),
                    new ZenidModel(DocumentCodes.LT_IDC_2009_12, PageCodes.F, DocumentRole.Idc, Country.Lt, 90.0, 56.550, false),

                    //Lithuania passport
                    new ZenidModel(DocumentCodes.LT_PAS_2008_09_11_19, PageCodes.F, DocumentRole.Pas, Country.Lt, 125.0, 86.78541839270920, false),

                    //Luxembourg ID card
                    new ZenidModel(DocumentCodes.LU_IDC_2008_13, PageCodes.F, DocumentRole.Idc, Country.Lu, 90.0, 57.00000, false),
                    new ZenidModel(DocumentCodes.LU_IDC_2014_21, PageCodes.B, DocumentRole.Idc, Country.Lu, 90.0, 56.850, false),
                    new ZenidModel(DocumentCodes.LU_IDC_2014_21, PageCodes.F, DocumentRole.Idc, Country.Lu, 90.0, 56.850, false),

                    ///Luxembourg passport
                    new ZenidModel(DocumentCodes.LU_PAS_2015, PageCodes.F, DocumentRole.Pas, Country.Lu, 125.0, 86.77083333333334, false),

                    //Latvia ID card
                    new ZenidModel(DocumentCodes.LV_IDC_2012, PageCodes.B, DocumentRole.Idc, Country.Lv, 90.0, 56.850, false),
                    new ZenidModel(DocumentCodes.LV_IDC_2012, PageCodes.F, DocumentRole.Idc, Country.Lv, 90.0, 56.10000, false),
                    new ZenidModel(DocumentCodes.LV_IDC_2019, PageCodes.B, DocumentRole.Idc, Country.Lv, 90.0, 56.699999999999996, false),
                    new ZenidModel(DocumentCodes.LV_IDC_2019, PageCodes.F, DocumentRole.Idc, Country.Lv, 90.0, 56.71440606571188, false),

                    //Latvia passport
                    new ZenidModel(DocumentCodes.LV_PAS_2015, PageCodes.F, DocumentRole.Pas, Country.Lv, 125.0, 88.75000, false),

                    //Malta ID card
                    new ZenidModel(DocumentCodes.MT_IDC_2014, PageCodes.B, DocumentRole.Idc, Country.Mt, 90.0, 56.17500, false),
                    new ZenidModel(DocumentCodes.MT_IDC_2014, PageCodes.F, DocumentRole.Idc, Country.Mt, 90.0, 56.02500, false),

                    //Malta passport
                    new ZenidModel(DocumentCodes.MT_PAS_2008, PageCodes.F, DocumentRole.Pas, Country.Mt, 125.0, 82.18750, false),

                    //Netherlands ID card
                    new ZenidModel(DocumentCodes.NL_IDC_2014_17_21, PageCodes.B, DocumentRole.Idc, Country.Nl, 90.0, 56.850, false),
                    new ZenidModel(DocumentCodes.NL_IDC_2014_17_21, PageCodes.F, DocumentRole.Idc, Country.Nl, 90.0, 56.925, false),

                    //Netherlands passport
                    new ZenidModel(DocumentCodes.NL_PAS, PageCodes.F, DocumentRole.Pas, Country.Nl, 125.0, 91.66666666666667, false),

                    //Portugal ID card
                    new ZenidModel(DocumentCodes.PT_IDC_2007_08_09_15, PageCodes.B, DocumentRole.Idc, Country.Pt, 90.0, 57.000, false),
                    new ZenidModel(DocumentCodes.PT_IDC_2007_08_09_15, PageCodes.F, DocumentRole.Idc, Country.Pt, 90.0, 57.22500, false),

                    //Portugal passport
                    new ZenidModel(DocumentCodes.PT_PAS_2006_09, PageCodes.F, DocumentRole.Pas, Country.Pt, 125.0, 84.79166666666667, false),

                    //Romania ID card
                    new ZenidModel(DocumentCodes.RO_IDC_2001_06_09_17_21, PageCodes.F, DocumentRole.Idc, Country.Ro, 105.0, 73.85000, false),

                    //Romania passport
                    new ZenidModel(DocumentCodes.RO_PAS, PageCodes.F, DocumentRole.Pas, Country.Ro, 125.0, 87.70833333333334, false),

                    //Sweden ID card
                    new ZenidModel(DocumentCodes.SE_IDC_2012_21, PageCodes.B, DocumentRole.Idc, Country.Se, 90.0, 56.925, false),
                    new ZenidModel(DocumentCodes.SE_IDC_2012_21, PageCodes.F, DocumentRole.Idc, Country.Se, 90.0, 57.361809045226124, false),

                    //Sweden passport
                    new ZenidModel(DocumentCodes.SE_PAS, PageCodes.F, DocumentRole.Pas, Country.Se, 125.0, 87.08333333333334, false),

                    //Slovenia ID card
                    new ZenidModel(DocumentCodes.SI_IDC, PageCodes.B, DocumentRole.Idc, Country.Si, 90.0, 55.949999999999996, false),
                    new ZenidModel(DocumentCodes.SI_IDC, PageCodes.F, DocumentRole.Idc, Country.Si, 90.0, 57.75000, false),

                    //Slovenia passport
                    new ZenidModel(DocumentCodes.SI_PAS, PageCodes.F, DocumentRole.Pas, Country.Si, 125.0, 87.81250, false),

                    //Vietnam passport
                    new ZenidModel(DocumentCodes.VN_PAS_2005, PageCodes.F, DocumentRole.Pas, Country.Vn, 125.0, 86.97916666666667, false),

                    // Birth certificate
                    new ZenidModel(DocumentCodes.CZ_BIRTH, PageCodes.F, DocumentRole.Birth, Country.Cz, 210.0, 295.96000000000004, false),

                    //Croatian id card
                    new ZenidModel(DocumentCodes.HR_IDC_2003, PageCodes.F, DocumentRole.Idc, Country.Hr, 90.0, 56.699999999999996, false),

                    //Netherlands driving license
                    new ZenidModel(DocumentCodes.NL_DRV_2014, PageCodes.F, DocumentRole.Drv, Country.Nl, 90.0, 57.074999999999996, false),
                    new ZenidModel(DocumentCodes.NL_DRV_2013, PageCodes.F, DocumentRole.Drv, Country.Nl, 90.0, 56.550, false),

                    //Switzerland passport
                    new ZenidModel(DocumentCodes.CH_PAS_2010, PageCodes.F, DocumentRole.Pas, Country.Ch, 125.0, 87.91666666666667, false),

                    //Great Britain passport
                    new ZenidModel(DocumentCodes.GB_PAS, PageCodes.F, DocumentRole.Pas, Country.Gb, 125.0, 85.41666666666667, false),
                    new ZenidModel(DocumentCodes.GB_PAS_2010_11_15_19, PageCodes.F, DocumentRole.Pas, Country.Gb, 125.0, 88.02083333333334, false),

                    //Serbia passport
                    new ZenidModel(DocumentCodes.RS_PAS_2008, PageCodes.F, DocumentRole.Pas, Country.Rs, 125.0, 84.89583333333334, false),

                    //Bosnia and Herzegovina passport
                    new ZenidModel(DocumentCodes.BA_PAS_2014, PageCodes.F, DocumentRole.Pas, Country.Ba, 125.0, 83.12500, false),

                    //Albania passport
                    new ZenidModel(DocumentCodes.AL_PAS_2009, PageCodes.F, DocumentRole.Pas, Country.Al, 125.0, 88.43750, false),

                    //Macedonia passport
                    new ZenidModel(DocumentCodes.MK_PAS_2007, PageCodes.F, DocumentRole.Pas, Country.Mk, 125.0, 86.40167364016736, false),

                    //Belarus passport
                    new ZenidModel(DocumentCodes.BY_PAS_2021, PageCodes.F, DocumentRole.Pas, Country.By, 125.0, 85.83333333333334, false),
                    new ZenidModel(DocumentCodes.BY_PAS_2006, PageCodes.F, DocumentRole.Pas, Country.By, 125.0, 89.06250, false),

                    //Montenegro passport
                    new ZenidModel(DocumentCodes.ME_PAS_2008, PageCodes.F, DocumentRole.Pas, Country.Me, 125.0, 86.56250, false),

                    //Norway passport
                    new ZenidModel(DocumentCodes.NO_PAS_2020, PageCodes.F, DocumentRole.Pas, Country.No, 125.0, 85.62500, false),
                    new ZenidModel(DocumentCodes.NO_PAS_2011_15, PageCodes.F, DocumentRole.Pas, Country.No, 125.0, 86.45833333333334, false),

                    //Poland passport
                    new ZenidModel(DocumentCodes.PL_PAS_2011, PageCodes.F, DocumentRole.Pas, Country.Pl, 125.0, 86.45833333333334, false),

                    //Croatia passport
                    new ZenidModel(DocumentCodes.HR_PAS_2009_15, PageCodes.F, DocumentRole.Pas, Country.Hr, 125.0, 84.23460898502496, false),

                    //Moldava passport
                    new ZenidModel(DocumentCodes.MD_PAS_2011_14_18, PageCodes.F, DocumentRole.Pas, Country.Md, 125.0, 86.45833333333334, false),

                    //Island passport
                    new ZenidModel(DocumentCodes.IS_PAS, PageCodes.F, DocumentRole.Pas, Country.Is, 125.0, 88.12500, false),
                    new ZenidModel(DocumentCodes.IS_PAS_2006, PageCodes.F, DocumentRole.Pas, Country.Is, 125.0, 88.12500, false),

                    //Romania id card
                    new ZenidModel(DocumentCodes.RO_IDC_2021sep, PageCodes.F, DocumentRole.Idc, Country.Ro, 90.0, 56.55, false),
                    new ZenidModel(DocumentCodes.RO_IDC_2021sep, PageCodes.B, DocumentRole.Idc, Country.Ro, 90.0, 56.55, false),

                    //Slovensko residence card
                    new ZenidModel(DocumentCodes.SK_RES_2020, PageCodes.F, DocumentRole.Res, Country.Sk, 90, 57.3, false),
                    new ZenidModel(DocumentCodes.SK_RES_2020, PageCodes.B, DocumentRole.Res, Country.Sk, 90, 57.3, false),
                    new ZenidModel(DocumentCodes.SK_RES_2011, PageCodes.F, DocumentRole.Res, Country.Sk, 90, 56.85, false),
                    new ZenidModel(DocumentCodes.SK_RES_2011, PageCodes.B, DocumentRole.Res, Country.Sk, 90, 56.775, false),

                    //Litva id card
                    new ZenidModel(DocumentCodes.LT_IDC_2021, PageCodes.F, DocumentRole.Idc, Country.Lt, 90.0, 56.699999999999996, false),
                    new ZenidModel(DocumentCodes.LT_IDC_2021, PageCodes.B, DocumentRole.Idc, Country.Lt, 90.0, 56.699999999999996, false),

                    //Slovensko id 2022 card
                    new ZenidModel(DocumentCodes.SK_IDC_2022, PageCodes.F, DocumentRole.Idc, Country.Sk, 90.0, 57.449999999999996, false),
                    new ZenidModel(DocumentCodes.SK_IDC_2022, PageCodes.B, DocumentRole.Idc, Country.Sk, 90.0, 56.925, false),

                    //Indie passport
                    new ZenidModel(DocumentCodes.IN_PAS_2000_13, PageCodes.F, DocumentRole.Pas, Country.In, 125.0, 87.60416666666667, false),

                    //Švédsko id card
                    new ZenidModel(DocumentCodes.SE_IDC_2022, PageCodes.F, DocumentRole.Idc, Country.Se, 90.0, 57.3, false),
                    new ZenidModel(DocumentCodes.SE_IDC_2022, PageCodes.B, DocumentRole.Idc, Country.Se, 90.0, 56.85, false),

                    //Švédsko passport
                    new ZenidModel(DocumentCodes.SE_PAS_2022, PageCodes.F, DocumentRole.Pas, Country.Se, 125.0, 89.375, false),

                    //Dánsko passport
                    new ZenidModel(DocumentCodes.DK_PAS_2021, PageCodes.F, DocumentRole.Pas, Country.Dk, 125.0, 86.45833333333334, false),

                    //Švýcarsko passport
                    new ZenidModel(DocumentCodes.CH_PAS_2022, PageCodes.F, DocumentRole.Pas, Country.Ch, 125.0, 85.83333333333334, false),

                    //Vietnam passport
                    new ZenidModel(DocumentCodes.VN_PAS_2022, PageCodes.F, DocumentRole.Pas, Country.Vn, 125.0, 87.08333333333334, false),

                    //OL id card 2022
                    new ZenidModel(DocumentCodes.OL_IDC_2022, PageCodes.B, DocumentRole.Idc, Country.Ol, 90.0, 57.900, false),
                    new ZenidModel(DocumentCodes.OL_IDC_2022, PageCodes.F, DocumentRole.Idc, Country.Ol, 90.0, 56.625, false),

                    //Turecko passport
                    new ZenidModel(DocumentCodes.TR_PAS_2023, PageCodes.F, DocumentRole.Pas, Country.Tr, 125.0, 81.35416666666667, false),

                    //Dominikánská republika id card 2014
                    new ZenidModel(DocumentCodes.DO_IDC_2014, PageCodes.F, DocumentRole.Idc, Country.Do, 90.0, 57.675, false),
                    new ZenidModel(DocumentCodes.DO_IDC_2014, PageCodes.B, DocumentRole.Idc, Country.Do, 90.0, 56.475, false),

                    //Belgium passport
                    new ZenidModel(DocumentCodes.BE_PAS_2022, PageCodes.F, DocumentRole.Pas, Country.Be, 125.0, 83.88981636060100, false),

                    //Německo driving license
                    new ZenidModel(DocumentCodes.DE_DRV_2013_21, PageCodes.F, DocumentRole.Drv, Country.De, 90.0, 57.675, false),
                    new ZenidModel(DocumentCodes.DE_DRV_1999_01_04_11, PageCodes.F, DocumentRole.Drv, Country.De, 90.0, 57.449999999999996, false),

                    //Malta driving license
                    new ZenidModel(DocumentCodes.MT_DRV_2013_20, PageCodes.F, DocumentRole.Drv, Country.Mt, 90.0, 57.599999999999994, false),

                    //USA Nevada driving license
                    new ZenidModel(DocumentCodes.US_NV_DRV_2021, PageCodes.F, DocumentRole.Drv, Country.Us, 90.0, 56.775, false),
                    new ZenidModel(DocumentCodes.US_NV_DRV_2008_10_14, PageCodes.F, DocumentRole.Drv, Country.Us, 90.0, 55.574999999999996, false),
                    new ZenidModel(DocumentCodes.US_NV_DRV_2021minor, PageCodes.F, DocumentRole.Drv, Country.Us, 90.0, 142.6684280052840, false),

                    //Malta id card 2020
                    new ZenidModel(DocumentCodes.MT_IDC_2020, PageCodes.F, DocumentRole.Idc, Country.Mt, 90.0, 57.599999999999994, false),
                    new ZenidModel(DocumentCodes.MT_IDC_2020, PageCodes.B, DocumentRole.Idc, Country.Mt, 90.0, 57.30000, false),

                    //Slovensko passport 2024
                    new ZenidModel(DocumentCodes.SK_PAS_2024, PageCodes.F, DocumentRole.Pas, Country.Sk, 125.0, 84.27083333333334, false),

                    //Slovensko id 2024
                    new ZenidModel(DocumentCodes.SK_IDC_2024, PageCodes.F, DocumentRole.Idc, Country.Sk, 90.0, 57.449999999999996, false),
                    new ZenidModel(DocumentCodes.SK_IDC_2024, PageCodes.B, DocumentRole.Idc, Country.Sk, 90.0, 56.925, false),

                    //Moldova passport 2023
                    new ZenidModel(DocumentCodes.MD_PAS_2023, PageCodes.F, DocumentRole.Pas, Country.Md, 125.0, 86.45833333333334, false),

                    //Bulgary driving license 2010
                    new ZenidModel(DocumentCodes.BG_DRV_2010_13, PageCodes.F, DocumentRole.Drv, Country.Bg, 90.0, 57.074999999999996, false),

                    //Bulgary id 2024
                    new ZenidModel(DocumentCodes.BG_IDC_2024, PageCodes.F, DocumentRole.Idc, Country.Bg, 90.0, 57.15, false),
                    new ZenidModel(DocumentCodes.BG_IDC_2024, PageCodes.B, DocumentRole.Idc, Country.Bg, 90.0, 56.775, false),

                    //Romania passport 2024
                    new ZenidModel(DocumentCodes.RO_PAS_2024, PageCodes.F, DocumentRole.Pas, Country.Ro, 125.0, 86.04166666666667, false),

                    //Netherlands passport 2024
                    new ZenidModel(DocumentCodes.NL_PAS_2024, PageCodes.F, DocumentRole.Pas, Country.Nl, 125.0, 91.66666666666667, false),

                    //Austria passport 2023
                    new ZenidModel(DocumentCodes.AT_PAS_2023, PageCodes.F, DocumentRole.Pas, Country.At, 125.0, 87.70833333333334, false),

                    //Greece passport 2023
                    new ZenidModel(DocumentCodes.GR_PAS_2023, PageCodes.F, DocumentRole.Pas, Country.Gr, 125.0, 84.58333333333334, false),

                    //Spain id card 2021
                    new ZenidModel(DocumentCodes.ES_IDC_2021, PageCodes.F, DocumentRole.Idc, Country.Es, 90.0, 57.824999999999996, false),
                    new ZenidModel(DocumentCodes.ES_IDC_2021, PageCodes.B, DocumentRole.Idc, Country.Es, 90.0, 57.150, false),

                    //Slovenia id card 2022
                    new ZenidModel(DocumentCodes.SI_IDC_2022, PageCodes.F, DocumentRole.Idc, Country.Si, 90.0, 56.40, false),
                    new ZenidModel(DocumentCodes.SI_IDC_2022, PageCodes.B, DocumentRole.Idc, Country.Si, 90.0, 56.175, false),

                    //Portugal id card 2024
                    new ZenidModel(DocumentCodes.PT_IDC_2024, PageCodes.F, DocumentRole.Idc, Country.Pt, 90.0, 57.00, false),
                    new ZenidModel(DocumentCodes.PT_IDC_2024, PageCodes.B, DocumentRole.Idc, Country.Pt, 90.0, 56.699999999999996, false),

                    //Greece id card 2023
                    new ZenidModel(DocumentCodes.GR_IDC_2023, PageCodes.F, DocumentRole.Idc, Country.Gr, 90.0, 58.050, false),
                    new ZenidModel(DocumentCodes.GR_IDC_2023, PageCodes.B, DocumentRole.Idc, Country.Gr, 90.0, 57.074999999999996, false),

                    //Generic passport
                    new ZenidModel(DocumentCodes.ZZ_PAS, PageCodes.F, DocumentRole.Pas, Country.Zz, 125.0, 87.91666666666667, true)
            );
        }
        // Never returns null once the block above has run, since Arrays.asList always returns a
        // list. From then on every caller gets that one list, not a copy.
        return models;
    }
}

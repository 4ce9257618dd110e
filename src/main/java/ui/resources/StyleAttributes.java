/*
 * Holds two kinds of fixed data: 301 named int constants whose values run from 0 to 73, and 143
 * int arrays of large int values. Nothing here computes anything. The constants are literals fixed
 * at compile time, and the arrays are built once by the static block when the class is first
 * initialized. No member reads another, so each constant and each array can be read on its own.
 * Because the class is abstract, it cannot be created with new.
 */
package ui.resources;

// Attribute index constants and attribute id arrays for styled resources.
public abstract class StyleAttributes {
    /**
     * Every index_ field is a constant variable: static, final, primitive and set from a literal.
     * Java copies such a value into each class that uses it when that class is compiled. Changing
     * a number here therefore has no effect on an already compiled user until that user is
     * recompiled. Reading one of these constants also does not trigger initialization of this
     * class, so it does not run the static block below.
     */
    public static final int index_1 = 13;
    /**
     * None of the constants is negative. Used as an array position, a value is valid only if it is
     * below that array's length. For instance, the 2 on this line fits any array of three or more
     * entries. It would throw ArrayIndexOutOfBoundsException on a single-element array such as
     * group_2.
     */
    public static final int index_2 = 2;
    /**
     * Many constants share a value: this one, index_10, index_23, index_28 and index_29, among
     * others, all hold 0. At run time equal ints cannot be told apart, so code cannot tell which
     * constant produced a value. Two constants with the same value also cannot both label cases in
     * one switch statement, because the compiler rejects duplicate case labels.
     */
    public static final int index_3 = 0;
    public static final int index_4 = 8;
    /**
     * Worked bound check: group_1 below is built with 29 entries, so its valid positions are 0 to
     * 28. An expression such as group_1[index_1] reads position 13 and returns 2130969129, the
     * fourteenth entry. group_1[index_5] would ask for position 31 and throw. Nothing in this file
     * ties a constant to an array, so any pairing has to be checked against the length of the
     * array it indexes.
     */
    public static final int index_5 = 31;
    public static final int index_6 = 14;
    public static final int index_7 = 3;
    public static final int index_8 = 1;
    public static final int index_9 = 9;
    public static final int index_10 = 0;
    public static final int index_11 = 32;
    public static final int index_12 = 15;
    public static final int index_13 = 4;
    public static final int index_14 = 2;
    public static final int index_15 = 33;
    public static final int index_16 = 16;
    public static final int index_17 = 5;
    public static final int index_18 = 3;
    public static final int index_19 = 34;
    public static final int index_20 = 17;
    public static final int index_21 = 6;
    public static final int index_22 = 4;
    public static final int index_23 = 0;
    public static final int index_24 = 35;
    public static final int index_25 = 18;
    public static final int index_26 = 5;
    public static final int index_27 = 1;
    public static final int index_28 = 0;
    public static final int index_29 = 0;
    public static final int index_30 = 36;
    public static final int index_31 = 19;
    public static final int index_32 = 0;
    public static final int index_33 = 6;
    public static final int index_34 = 2;
    public static final int index_35 = 1;
    public static final int index_36 = 37;
    public static final int index_37 = 20;
    public static final int index_38 = 1;
    public static final int index_39 = 3;
    public static final int index_40 = 2;
    public static final int index_41 = 38;
    public static final int index_42 = 21;
    public static final int index_43 = 0;
    public static final int index_44 = 4;
    public static final int index_45 = 3;
    public static final int index_46 = 39;
    public static final int index_47 = 22;
    public static final int index_48 = 0;
    public static final int index_49 = 1;
    public static final int index_50 = 6;
    public static final int index_51 = 0;
    public static final int index_52 = 4;
    public static final int index_53 = 40;
    public static final int index_54 = 0;
    public static final int index_55 = 23;
    public static final int index_56 = 1;
    public static final int index_57 = 2;
    public static final int index_58 = 7;
    public static final int index_59 = 5;
    public static final int index_60 = 41;
    public static final int index_61 = 1;
    public static final int index_62 = 24;
    public static final int index_63 = 2;
    public static final int index_64 = 3;
    public static final int index_65 = 8;
    public static final int index_66 = 6;
    public static final int index_67 = 42;
    public static final int index_68 = 2;
    public static final int index_69 = 25;
    public static final int index_70 = 3;
    public static final int index_71 = 4;
    public static final int index_72 = 9;
    public static final int index_73 = 0;
    public static final int index_74 = 7;
    public static final int index_75 = 43;
    public static final int index_76 = 3;
    public static final int index_77 = 26;
    public static final int index_78 = 4;
    public static final int index_79 = 5;
    public static final int index_80 = 10;
    public static final int index_81 = 8;
    public static final int index_82 = 44;
    public static final int index_83 = 4;
    public static final int index_84 = 27;
    public static final int index_85 = 5;
    public static final int index_86 = 6;
    public static final int index_87 = 9;
    public static final int index_88 = 45;
    public static final int index_89 = 5;
    public static final int index_90 = 28;
    public static final int index_91 = 6;
    public static final int index_92 = 7;
    public static final int index_93 = 10;
    public static final int index_94 = 46;
    public static final int index_95 = 6;
    public static final int index_96 = 29;
    public static final int index_97 = 7;
    public static final int index_98 = 8;
    /**
     * Neighbouring constants do not rise in step: index_98 is 8, this one is 0 and index_100 is
     * 12. The number in a constant's name therefore says nothing about its value. Refer to each
     * constant by name rather than deriving one from another by an offset: index_99 plus one gives
     * 1, not the 12 held by index_100.
     */
    public static final int index_99 = 0;
    public static final int index_100 = 12;
    public static final int index_101 = 47;
    public static final int index_102 = 7;
    public static final int index_103 = 30;
    public static final int index_104 = 8;
    public static final int index_105 = 9;
    public static final int index_106 = 0;
    public static final int index_107 = 1;
    public static final int index_108 = 14;
    public static final int index_109 = 48;
    public static final int index_110 = 8;
    public static final int index_111 = 31;
    public static final int index_112 = 9;
    public static final int index_113 = 10;
    public static final int index_114 = 1;
    public static final int index_115 = 2;
    public static final int index_116 = 49;
    public static final int index_117 = 9;
    public static final int index_118 = 32;
    public static final int index_119 = 10;
    public static final int index_120 = 11;
    public static final int index_121 = 3;
    public static final int index_122 = 0;
    public static final int index_123 = 50;
    public static final int index_124 = 10;
    public static final int index_125 = 33;
    public static final int index_126 = 11;
    public static final int index_127 = 12;
    public static final int index_128 = 0;
    public static final int index_129 = 4;
    public static final int index_130 = 51;
    public static final int index_131 = 11;
    public static final int index_132 = 34;
    public static final int index_133 = 12;
    public static final int index_134 = 13;
    public static final int index_135 = 1;
    public static final int index_136 = 5;
    public static final int index_137 = 0;
    public static final int index_138 = 52;
    public static final int index_139 = 12;
    public static final int index_140 = 35;
    public static final int index_141 = 15;
    public static final int index_142 = 14;
    public static final int index_143 = 6;
    public static final int index_144 = 1;
    public static final int index_145 = 53;
    public static final int index_146 = 13;
    public static final int index_147 = 36;
    public static final int index_148 = 16;
    public static final int index_149 = 15;
    public static final int index_150 = 7;
    public static final int index_151 = 2;
    public static final int index_152 = 54;
    public static final int index_153 = 14;
    public static final int index_154 = 37;
    public static final int index_155 = 16;
    public static final int index_156 = 0;
    public static final int index_157 = 8;
    public static final int index_158 = 3;
    public static final int index_159 = 55;
    public static final int index_160 = 15;
    public static final int index_161 = 39;
    public static final int index_162 = 0;
    public static final int index_163 = 19;
    public static final int index_164 = 1;
    public static final int index_165 = 9;
    public static final int index_166 = 4;
    public static final int index_167 = 56;
    public static final int index_168 = 16;
    public static final int index_169 = 40;
    public static final int index_170 = 20;
    public static final int index_171 = 2;
    public static final int index_172 = 5;
    public static final int index_173 = 57;
    public static final int index_174 = 17;
    public static final int index_175 = 41;
    public static final int index_176 = 21;
    public static final int index_177 = 6;
    public static final int index_178 = 58;
    public static final int index_179 = 18;
    public static final int index_180 = 0;
    public static final int index_181 = 2;
    public static final int index_182 = 7;
    public static final int index_183 = 59;
    public static final int index_184 = 19;
    public static final int index_185 = 0;
    public static final int index_186 = 1;
    public static final int index_187 = 3;
    public static final int index_188 = 8;
    public static final int index_189 = 60;
    public static final int index_190 = 20;
    public static final int index_191 = 0;
    public static final int index_192 = 1;
    public static final int index_193 = 2;
    public static final int index_194 = 4;
    public static final int index_195 = 9;
    public static final int index_196 = 61;
    public static final int index_197 = 21;
    public static final int index_198 = 0;
    public static final int index_199 = 1;
    public static final int index_200 = 2;
    public static final int index_201 = 5;
    public static final int index_202 = 10;
    /**
     * The largest values sit among these later constants: index_203 holds 64, and the values climb
     * to 73 at index_252. Arrays with more than 73 entries, such as group_19, group_39, group_40
     * and group_42, accept every constant as a position. Smaller arrays need the per-pair length
     * check worked through for group_1.
     */
    public static final int index_203 = 64;
    public static final int index_204 = 23;
    public static final int index_205 = 1;
    public static final int index_206 = 2;
    public static final int index_207 = 3;
    public static final int index_208 = 6;
    public static final int index_209 = 11;
    public static final int index_210 = 65;
    public static final int index_211 = 0;
    public static final int index_212 = 12;
    public static final int index_213 = 66;
    public static final int index_214 = 0;
    public static final int index_215 = 1;
    public static final int index_216 = 1;
    public static final int index_217 = 13;
    public static final int index_218 = 67;
    public static final int index_219 = 1;
    public static final int index_220 = 2;
    public static final int index_221 = 2;
    public static final int index_222 = 14;
    public static final int index_223 = 68;
    public static final int index_224 = 2;
    public static final int index_225 = 3;
    public static final int index_226 = 3;
    public static final int index_227 = 0;
    public static final int index_228 = 15;
    public static final int index_229 = 69;
    public static final int index_230 = 0;
    public static final int index_231 = 0;
    public static final int index_232 = 4;
    public static final int index_233 = 4;
    public static final int index_234 = 1;
    public static final int index_235 = 16;
    public static final int index_236 = 70;
    public static final int index_237 = 1;
    public static final int index_238 = 5;
    public static final int index_239 = 2;
    public static final int index_240 = 17;
    public static final int index_241 = 71;
    public static final int index_242 = 2;
    public static final int index_243 = 7;
    public static final int index_244 = 3;
    public static final int index_245 = 18;
    public static final int index_246 = 72;
    public static final int index_247 = 3;
    public static final int index_248 = 0;
    public static final int index_249 = 8;
    public static final int index_250 = 4;
    public static final int index_251 = 19;
    public static final int index_252 = 73;
    public static final int index_253 = 4;
    public static final int index_254 = 1;
    public static final int index_255 = 9;
    public static final int index_256 = 5;
    public static final int index_257 = 20;
    public static final int index_258 = 5;
    public static final int index_259 = 3;
    public static final int index_260 = 10;
    public static final int index_261 = 6;
    public static final int index_262 = 21;
    public static final int index_263 = 0;
    public static final int index_264 = 6;
    public static final int index_265 = 4;
    public static final int index_266 = 7;
    public static final int index_267 = 22;
    public static final int index_268 = 1;
    public static final int index_269 = 7;
    public static final int index_270 = 5;
    public static final int index_271 = 0;
    public static final int index_272 = 8;
    public static final int index_273 = 23;
    public static final int index_274 = 2;
    public static final int index_275 = 8;
    public static final int index_276 = 6;
    public static final int index_277 = 1;
    public static final int index_278 = 9;
    public static final int index_279 = 24;
    public static final int index_280 = 7;
    public static final int index_281 = 2;
    public static final int index_282 = 25;
    public static final int index_283 = 8;
    public static final int index_284 = 3;
    public static final int index_285 = 26;
    public static final int index_286 = 0;
    public static final int index_287 = 9;
    public static final int index_288 = 4;
    public static final int index_289 = 27;
    public static final int index_290 = 1;
    public static final int index_291 = 10;
    public static final int index_292 = 5;
    public static final int index_293 = 28;
    public static final int index_294 = 2;
    public static final int index_295 = 11;
    public static final int index_296 = 6;
    public static final int index_297 = 29;
    public static final int index_298 = 12;
    public static final int index_299 = 0;
    public static final int index_300 = 7;
    /**
     * index_301 is the last constant. No code in this file reads any index_ value, so one can be
     * added or changed without touching the arrays below.
     */
    public static final int index_301 = 30;
    /**
     * Each group_ field is a blank final: declared without a value and assigned exactly once in
     * the static block. The compiler enforces that single assignment, so a new group_ field must
     * get its own line in that block, and a second assignment to an existing one is rejected.
     * Unlike the index_ constants, these are not constant variables. Reading one from another
     * class therefore triggers initialization of this class and runs the block first.
     */
    public static final int[] group_1;
    /**
     * final fixes only which array the field refers to. The entries themselves can still be
     * written through the field, and since every reader shares the one array, such a write would
     * be seen by all of them. A caller that needs a changeable copy of its own should clone the
     * array and not modify it in place.
     */
    public static final int[] group_2;
    public static final int[] group_3;
    public static final int[] group_4;
    public static final int[] group_5;
    public static final int[] group_6;
    public static final int[] group_7;
    public static final int[] group_8;
    public static final int[] group_9;
    public static final int[] group_10;
    public static final int[] group_11;
    public static final int[] group_12;
    public static final int[] group_13;
    public static final int[] group_14;
    public static final int[] group_15;
    public static final int[] group_16;
    public static final int[] group_17;
    public static final int[] group_18;
    public static final int[] group_19;
    public static final int[] group_20;
    public static final int[] group_21;
    public static final int[] group_22;
    public static final int[] group_23;
    public static final int[] group_24;
    public static final int[] group_25;
    public static final int[] group_26;
    public static final int[] group_27;
    public static final int[] group_28;
    public static final int[] group_29;
    public static final int[] group_30;
    public static final int[] group_31;
    public static final int[] group_32;
    public static final int[] group_33;
    public static final int[] group_34;
    public static final int[] group_35;
    public static final int[] group_36;
    public static final int[] group_37;
    public static final int[] group_38;
    public static final int[] group_39;
    public static final int[] group_40;
    public static final int[] group_41;
    public static final int[] group_42;
    public static final int[] group_43;
    public static final int[] group_44;
    public static final int[] group_45;
    public static final int[] group_46;
    public static final int[] group_47;
    public static final int[] group_48;
    public static final int[] group_49;
    public static final int[] group_50;
    public static final int[] group_51;
    public static final int[] group_52;
    public static final int[] group_53;
    public static final int[] group_54;
    public static final int[] group_55;
    public static final int[] group_56;
    public static final int[] group_57;
    public static final int[] group_58;
    public static final int[] group_59;
    public static final int[] group_60;
    public static final int[] group_61;
    public static final int[] group_62;
    public static final int[] group_63;
    public static final int[] group_64;
    public static final int[] group_65;
    public static final int[] group_66;
    public static final int[] group_67;
    public static final int[] group_68;
    public static final int[] group_69;
    public static final int[] group_70;
    public static final int[] group_71;
    public static final int[] group_72;
    public static final int[] group_73;
    public static final int[] group_74;
    public static final int[] group_75;
    public static final int[] group_76;
    public static final int[] group_77;
    public static final int[] group_78;
    public static final int[] group_79;
    public static final int[] group_80;
    public static final int[] group_81;
    public static final int[] group_82;
    public static final int[] group_83;
    public static final int[] group_84;
    public static final int[] group_85;
    public static final int[] group_86;
    public static final int[] group_87;
    public static final int[] group_88;
    public static final int[] group_89;
    public static final int[] group_90;
    public static final int[] group_91;
    public static final int[] group_92;
    public static final int[] group_93;
    public static final int[] group_94;
    public static final int[] group_95;
    public static final int[] group_96;
    public static final int[] group_97;
    public static final int[] group_98;
    public static final int[] group_99;
    public static final int[] group_100;
    public static final int[] group_101;
    public static final int[] group_102;
    public static final int[] group_103;
    public static final int[] group_104;
    public static final int[] group_105;
    public static final int[] group_106;
    public static final int[] group_107;
    public static final int[] group_108;
    public static final int[] group_109;
    public static final int[] group_110;
    public static final int[] group_111;
    public static final int[] group_112;
    public static final int[] group_113;
    public static final int[] group_114;
    public static final int[] group_115;
    public static final int[] group_116;
    public static final int[] group_117;
    public static final int[] group_118;
    public static final int[] group_119;
    public static final int[] group_120;
    public static final int[] group_121;
    public static final int[] group_122;
    public static final int[] group_123;
    public static final int[] group_124;
    public static final int[] group_125;
    public static final int[] group_126;
    public static final int[] group_127;
    public static final int[] group_128;
    public static final int[] group_129;
    public static final int[] group_130;
    public static final int[] group_131;
    public static final int[] group_132;
    public static final int[] group_133;
    public static final int[] group_134;
    public static final int[] group_135;
    public static final int[] group_136;
    public static final int[] group_137;
    public static final int[] group_138;
    public static final int[] group_139;
    public static final int[] group_140;
    public static final int[] group_141;
    public static final int[] group_142;
    /**
     * This is the last of the 143 array fields. The static block assigns them in the same numeric
     * order, one line each.
     */
    public static final int[] group_143;

    static {
        // The static block runs once, when the class is first initialized, and executes its
        // assignments top to bottom. The JVM holds other threads back until initialization
        // finishes, so any thread that reads a group_ field sees the fully built array. Each new
        // int[]{...} expression creates a fresh array whose length is the count of listed values.
        // group_1 gets 29 entries, positions 0 to 28, listed in ascending order from 2130968650 to
        // 2130969807.
        group_1 = new int[]{2130968650, 2130968657, 2130968658, 2130968896, 2130968897, 2130968898, 2130968899, 2130968900, 2130968901, 2130968942, 2130968961, 2130968962, 2130968994, 2130969129, 2130969137, 2130969143, 2130969144, 2130969148, 2130969167, 2130969190, 2130969315, 2130969446, 2130969523, 2130969530, 2130969531, 2130969652, 2130969656, 2130969793, 2130969807};
        // group_2 holds exactly one value, so its length is 1 and position 0 is its only valid
        // index. Its value, 16842931, is also the first entry of group_44, group_69 and group_102.
        group_2 = new int[]{16842931};
        group_3 = new int[]{16843071};
        // new int[0] gives a non-null array of length 0: a loop over it runs no times, and any
        // index read throws. group_14 is built the same way but is a separate object, so group_4
        // == group_14 is false even though Arrays.equals reports them equal.
        group_4 = new int[0];
        // Five of group_5's six values also appear in group_1: 2130968650, 2130968657, 2130969129,
        // 2130969656 and 2130969807. Only 2130968811 is not in group_1. Positions differ between
        // the two arrays: 2130969129 is at position 3 here and at position 13 in group_1. A
        // position is meaningful only together with the array it was taken from.
        group_5 = new int[]{2130968650, 2130968657, 2130968811, 2130969129, 2130969656, 2130969807};
        group_6 = new int[]{2130969023, 2130969174};
        group_7 = new int[]{16842994, 2130968725, 2130968728, 2130969304, 2130969305, 2130969442, 2130969595, 2130969603};
        // group_8 and group_124 list the same six values in the same order. Each new int[]
        // expression makes its own array, though, so they are two objects. Comparing them with ==
        // gives false, Arrays.equals gives true, and a write into one is not seen in the other.
        group_8 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        group_9 = new int[]{16842960, 16843161};
        // group_10 begins with 16843161, which is also the second value of group_9 and the only
        // value of group_125. group_10 has length 4, so positions 0 to 3 are valid.
        group_10 = new int[]{16843161, 16843849, 16843850, 16843851};
        group_11 = new int[]{16842964, 16843919, 16844096, 2130968994, 2130969024, 2130969293, 2130969294, 2130969295, 2130969642};
        group_12 = new int[]{2130969633, 2130969634, 2130969638, 2130969639};
        group_13 = new int[]{2130969289, 2130969290, 2130969291};
        group_14 = new int[0];
        group_15 = new int[]{16843033, 2130969621, 2130969790, 2130969791};
        group_16 = new int[]{16843074, 2130969784, 2130969785, 2130969786};
        group_17 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        // group_18 has 22 entries: one eight-digit value followed by 21 values from 2130968643
        // upward. Its last four values, 2130969095, 2130969105, 2130969699 and 2130969754, are
        // also the last four of group_131, in the same order. They sit at positions 18 to 21 here
        // and 12 to 15 in group_131.
        group_18 = new int[]{16842804, 2130968643, 2130968644, 2130968645, 2130968646, 2130968647, 2130968974, 2130968975, 2130968976, 2130968977, 2130968979, 2130968980, 2130968981, 2130968982, 2130968998, 2130969059, 2130969095, 2130969105, 2130969218, 2130969297, 2130969699, 2130969754};
        // group_19 holds more than a hundred values in ascending order, with its two eight-digit
        // values first. java.util.Arrays.binarySearch gives a correct result only on a sorted
        // array. Inserting a value out of order here would make such a search on group_19
        // unreliable.
        group_19 = new int[]{16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968615, 2130968620, 2130968621, 2130968622, 2130968623, 2130968641, 2130968698, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968730, 2130968731, 2130968758, 2130968769, 2130968824, 2130968825, 2130968826, 2130968828, 2130968829, 2130968830, 2130968831, 2130968856, 2130968858, 2130968880, 2130968911, 2130968958, 2130968959, 2130968960, 2130968964, 2130968969, 2130968987, 2130968988, 2130968991, 2130968992, 2130968993, 2130969143, 2130969161, 2130969300, 2130969301, 2130969302, 2130969303, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969473, 2130969474, 2130969475, 2130969522, 2130969524, 2130969538, 2130969540, 2130969541, 2130969542, 2130969567, 2130969568, 2130969569, 2130969570, 2130969613, 2130969614, 2130969664, 2130969722, 2130969724, 2130969725, 2130969726, 2130969728, 2130969729, 2130969730, 2130969731, 2130969742, 2130969743, 2130969810, 2130969811, 2130969813, 2130969814, 2130969852, 2130969866, 2130969867, 2130969868, 2130969869, 2130969870, 2130969871, 2130969872, 2130969873, 2130969874, 2130969875};
        group_20 = new int[]{2130968639, 2130968651, 2130968661, 2130968662, 2130968663, 2130968664, 2130968665, 2130968667, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672, 2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130969145, 2130969146, 2130969217, 2130969373, 2130969377, 2130969452, 2130969454, 2130969850, 2130969851};
        group_21 = new int[]{16843065, 2130969134, 2130969168, 2130969173, 2130969386, 2130969587, 2130969589, 2130969822, 2130969825, 2130969832};
        group_22 = new int[]{2130968619, 2130968659, 2130968994, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969138, 2130969382, 2130969445, 2130969465, 2130969467, 2130969468, 2130969552};
        group_23 = new int[]{16843072, 2130968886, 2130969184, 2130969574, 2130969582};
        group_24 = new int[]{16843039, 16843040, 16843840, 2130968659, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968690, 2130968691, 2130968692, 2130968693, 2130969112, 2130969320, 2130969321, 2130969322, 2130969465, 2130969467, 2130969468, 2130969472, 2130969574, 2130969582, 2130969586};
        group_25 = new int[]{2130968624};
        group_26 = new int[]{2130969537, 2130969585};
        group_27 = new int[]{16843071, 16843072, 2130968734, 2130968735, 2130968736, 2130968738, 2130968739, 2130968740, 2130968902, 2130968903, 2130968905, 2130968906, 2130968908};
        group_28 = new int[]{2130968742, 2130968743, 2130968744, 2130968745, 2130968746, 2130968747, 2130968748, 2130968749, 2130968750, 2130968751, 2130968752};
        group_29 = new int[]{16843016, 2130968755, 2130968756, 2130968757};
        group_30 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968761, 2130968762, 2130968766, 2130968767, 2130968770, 2130968771, 2130968772, 2130968774, 2130968775, 2130968776, 2130968777, 2130968778, 2130968779, 2130968780, 2130968785, 2130968786, 2130968787, 2130968789, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968810, 2130969010, 2130969135, 2130969149, 2130969153, 2130969554, 2130969574, 2130969582, 2130969592, 2130969744, 2130969759};
        group_31 = new int[]{2130968760, 2130968781, 2130968782, 2130968783, 2130969571, 2130969604, 2130969605};
        group_32 = new int[]{2130969169, 2130969171, 2130969172};
        group_33 = new int[]{2130968800, 2130968803};
        group_34 = new int[]{2130968801, 2130969351, 2130969572};
        group_35 = new int[]{2130968815, 2130968816, 2130968817, 2130968909, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969041, 2130969107, 2130969376, 2130969561, 2130969563, 2130969643, 2130969793, 2130969795, 2130969796, 2130969803, 2130969806, 2130969809};
        group_36 = new int[]{2130969227, 2130969228};
        group_37 = new int[]{16843173, 16843551, 16844359, 2130968625, 2130969213};
        group_38 = new int[]{16843015, 2130968722, 2130968732, 2130968733};
        // group_39, group_40 and group_42 share a long run of consecutive values starting at
        // 2130969229, but the run is not identical in all three. group_42 lacks 2130969247 and
        // 2130969270, which group_39 and group_40 both contain. As a result, the same value does
        // not sit at matching positions across these arrays.
        group_39 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968628, 2130968631, 2130968679, 2130968680, 2130968681, 2130968754, 2130968891, 2130968892, 2130968973, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969125, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969287, 2130969292, 2130969436, 2130969437, 2130969481, 2130969515, 2130969520, 2130969532, 2130969533, 2130969534, 2130969835, 2130969837, 2130969839, 2130969857};
        group_40 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968679, 2130968680, 2130968681, 2130968754, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968888, 2130968891, 2130968892, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969125, 2130969221, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969287, 2130969288, 2130969292};
        group_41 = new int[]{2130968894, 2130969519};
        group_42 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968628, 2130968631, 2130968679, 2130968680, 2130968681, 2130968754, 2130968887, 2130968891, 2130968892, 2130968957, 2130968973, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969125, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969271, 2130969272, 2130969273, 2130969274, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969287, 2130969292, 2130969436, 2130969437, 2130969481, 2130969515, 2130969520, 2130969534, 2130969631, 2130969837, 2130969839};
        group_43 = new int[]{2130969212, 2130969641};
        group_44 = new int[]{16842931, 2130969224, 2130969225, 2130969226, 2130969275, 2130969285, 2130969286};
        group_45 = new int[]{2130968638, 2130968936, 2130968937, 2130968938, 2130968939, 2130968940, 2130968941, 2130968943, 2130968944, 2130968945, 2130969384};
        group_46 = new int[]{2130968636, 2130968637, 2130968678, 2130968823, 2130968978, 2130969111, 2130969612, 2130969765};
        // group_47's single value, 2130968994, also appears in group_1, group_11, group_22,
        // group_48, group_50, group_75, group_100, group_102, group_114 and group_121. It sits at
        // position 12 in group_1 and at position 1 in group_48, for example.
        group_47 = new int[]{2130968994};
        group_48 = new int[]{2130968814, 2130968994, 2130969034, 2130969035, 2130969135, 2130969592, 2130969596};
        group_49 = new int[]{2130968682, 2130968683};
        group_50 = new int[]{16842766, 2130968659, 2130968660, 2130968697, 2130968994, 2130969010, 2130969049, 2130969050, 2130969135, 2130969147, 2130969375, 2130969529, 2130969554, 2130969574, 2130969582, 2130969592, 2130969846};
        // group_51 holds only 2130968682, the first entry of group_49. Position 0 gives the same
        // value in both arrays, while position 1 exists only in group_49.
        group_51 = new int[]{2130968682};
        group_52 = new int[]{2130969201, 2130969298};
        // group_53 is eight consecutive values from 2130969096 to 2130969103. Here position equals
        // value minus 2130969096: 2130969100 is at position 4. That shortcut holds only for a
        // gap-free run like this one.
        group_53 = new int[]{2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103};
        group_54 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969094, 2130969104, 2130969105, 2130969106, 2130969844};
        group_55 = new int[]{16843017, 16843264, 2130969109};
        // group_57 is group_56 with its middle value, 16842960, removed. Because of that, 16842961
        // is at position 2 here but at position 1 in group_57, and group_57 has no position 2 at
        // all. A position worked out for one of the two cannot be reused for the other.
        group_56 = new int[]{16842755, 16842960, 16842961};
        group_57 = new int[]{16842755, 16842961};
        group_58 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        group_59 = new int[]{16843173, 16844052};
        group_60 = new int[]{2130968627, 2130968694, 2130968716, 2130968910, 2130968931, 2130969162, 2130969163, 2130969164, 2130969165, 2130969463, 2130969556, 2130969557, 2130969558, 2130969859};
        group_61 = new int[]{2130969320, 2130969321, 2130969322, 2130969465, 2130969467, 2130969468, 2130969470, 2130969472};
        group_62 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968935, 2130969110, 2130969436, 2130969438, 2130969835, 2130969837, 2130969839};
        // group_63 and group_65 both hold 21 values and agree on their first 16. After that,
        // group_63 runs 2130969861 to 2130969865, while group_65 runs 2130969860 to 2130969864.
        // The shared value 2130969861 is therefore at position 16 here and at position 17 in
        // group_65, and each array has one value the other lacks.
        group_63 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968935, 2130969110, 2130969436, 2130969438, 2130969837, 2130969839, 2130969861, 2130969862, 2130969863, 2130969864, 2130969865};
        group_64 = new int[]{2130968935, 2130968973, 2130969110, 2130969210, 2130969438, 2130969481, 2130969508, 2130969509, 2130969510, 2130969511, 2130969606, 2130969837};
        group_65 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968935, 2130969110, 2130969436, 2130969438, 2130969837, 2130969839, 2130969860, 2130969861, 2130969862, 2130969863, 2130969864};
        group_66 = new int[]{2130969110, 2130969438, 2130969439, 2130969440, 2130969455, 2130969457, 2130969458, 2130969841, 2130969842, 2130969843, 2130969854, 2130969855, 2130969856};
        // group_67 contains the run starting at 2130969229 but skips 2130969263, which group_39
        // and group_40 include. That value does appear at position 2 of group_107.
        group_67 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968679, 2130968680, 2130968681, 2130968754, 2130968891, 2130968892, 2130969125, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969287, 2130969292, 2130969374, 2130969379, 2130969385, 2130969389};
        group_68 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968962, 2130968967, 2130969380, 2130969590};
        group_69 = new int[]{16842931, 16842996, 16842997, 16843137};
        group_70 = new int[]{2130969166, 2130969170, 2130969831};
        group_71 = new int[]{16843436, 16843437};
        group_72 = new int[]{2130968652, 2130968653, 2130968654, 2130968655, 2130968659};
        group_73 = new int[]{2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328};
        group_74 = new int[]{16843296, 16843916, 2130968986, 2130969599, 2130969600, 2130969601, 2130969602};
        group_75 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968659, 2130968660, 2130968919, 2130968994, 2130969148, 2130969150, 2130969151, 2130969152, 2130969154, 2130969155, 2130969554, 2130969574, 2130969582, 2130969644, 2130969645, 2130969808};
        group_76 = new int[]{16842766, 2130968759, 2130969571, 2130969605};
        group_77 = new int[]{16843277, 2130968659, 2130968946, 2130968947, 2130968948, 2130968949, 2130969451, 2130969539, 2130969876, 2130969877, 2130969878};
        group_78 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969182, 2130969194, 2130969195, 2130969202, 2130969203, 2130969208};
        group_79 = new int[]{16843237, 2130968737, 2130968761, 2130968763, 2130968764, 2130968765, 2130968766, 2130969554, 2130969574, 2130969582, 2130969635, 2130969644, 2130969645};
        // group_80 has 11 entries and starts with the same 16843015 and 2130968722 as group_38. It
        // holds 2130968732 at position 5 and 2130969848 at position 10. Those two values, in that
        // order, are the whole of group_83.
        group_80 = new int[]{16843015, 2130968722, 2130968724, 2130968726, 2130968727, 2130968732, 2130968753, 2130968768, 2130969011, 2130969018, 2130969848};
        group_81 = new int[]{2130969636, 2130969637};
        group_82 = new int[]{2130968963, 2130968965, 2130968966, 2130968968, 2130969219};
        group_83 = new int[]{2130968732, 2130969848};
        // group_84's pair, 2130969574 followed directly by 2130969582, also appears as adjacent
        // entries in group_23, group_24, group_30, group_50, group_75, group_79, group_101,
        // group_102, group_117, group_118, group_121 and group_133.
        group_84 = new int[]{2130969574, 2130969582};
        group_85 = new int[]{2130969769, 2130969770, 2130969771, 2130969772, 2130969826, 2130969827, 2130969828};
        // group_86 and group_87 differ only in their first value: 16843958 here against 16842804
        // there. Positions 1 and 2 hold the same 16844159 and 2130969297 in both.
        group_86 = new int[]{16843958, 16844159, 2130969297};
        group_87 = new int[]{16842804, 16844159, 2130969297};
        group_88 = new int[]{2130968659, 2130968802, 2130969211};
        group_89 = new int[]{2130969316, 2130969318, 2130969445, 2130969653, 2130969794};
        // group_91 contains five of group_90's six values, 16842766, 16842960, 16843156, 16843230
        // and 16843231, but not 16843232. It also holds many others, so those five sit at
        // different positions there.
        group_90 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        group_91 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968626, 2130968895, 2130969154, 2130969155, 2130969453, 2130969588, 2130969816};
        group_92 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969528, 2130969646};
        group_93 = new int[]{2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395};
        group_94 = new int[]{2130968628, 2130968631, 2130968973, 2130969435, 2130969437, 2130969481, 2130969532, 2130969533, 2130969534, 2130969837};
        group_95 = new int[]{2130969456, 2130969459};
        group_96 = new int[]{2130968634, 2130968932, 2130969221, 2130969396, 2130969436, 2130969593};
        group_97 = new int[]{2130968950, 2130969222};
        group_98 = new int[]{2130969696, 2130969697, 2130969698};
        group_99 = new int[]{16843093, 16843097, 16843173, 2130969319, 2130969574};
        group_100 = new int[]{2130968614, 2130968659, 2130968994, 2130969180, 2130969181, 2130969186, 2130969187, 2130969191, 2130969192, 2130969193, 2130969205, 2130969206, 2130969207, 2130969208, 2130969216, 2130969381};
        group_101 = new int[]{2130969128, 2130969189, 2130969383, 2130969465, 2130969470, 2130969472, 2130969574, 2130969582};
        group_102 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968700, 2130968965, 2130968966, 2130968984, 2130968994, 2130969128, 2130969181, 2130969183, 2130969185, 2130969186, 2130969187, 2130969188, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969204, 2130969206, 2130969208, 2130969209, 2130969381, 2130969574, 2130969582, 2130969647, 2130969648, 2130969649, 2130969650, 2130969817};
        group_103 = new int[]{2130968799, 2130969695};
        group_104 = new int[]{2130968640, 2130968970, 2130968971, 2130968972, 2130969296, 2130969370, 2130969378, 2130969441, 2130969449, 2130969461, 2130969555, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969818, 2130969819, 2130969820};
        group_105 = new int[]{16843126, 16843465, 2130969462};
        group_106 = new int[]{2130969632};
        group_107 = new int[]{16842972, 16843551, 2130969263, 2130969436, 2130969857};
        // group_108's only value, 2130969351, is also position 1 of group_34.
        group_108 = new int[]{2130969351};
        group_109 = new int[]{2130969387, 2130969849};
        group_110 = new int[]{2130969464, 2130969471};
        group_111 = new int[]{16842948, 16842987, 16842993, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969223, 2130969553, 2130969611, 2130969622};
        group_112 = new int[]{2130969175};
        group_113 = new int[]{2130968689};
        group_114 = new int[]{16842804, 16843087, 16843088, 2130968659, 2130968951, 2130968953, 2130968994, 2130969108, 2130969136, 2130969445, 2130969644, 2130969645, 2130969792};
        group_115 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968629, 2130968630, 2130968642, 2130968649, 2130968659, 2130968804, 2130968885, 2130968952, 2130969113, 2130969128, 2130969136, 2130969156, 2130969220, 2130969535, 2130969536, 2130969564, 2130969565, 2130969566, 2130969651, 2130969660, 2130969847, 2130969858};
        group_116 = new int[]{2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130968920, 2130968921, 2130968922, 2130968923, 2130968924};
        group_117 = new int[]{2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907, 2130968908, 2130969574, 2130969582, 2130969644, 2130969645};
        group_118 = new int[]{16843039, 16843040, 16843840, 2130968659, 2130968684, 2130968913, 2130969574, 2130969582};
        group_119 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969126, 2130969127, 2130969214, 2130969215, 2130969388, 2130969766, 2130969767, 2130969768, 2130969773, 2130969774, 2130969775, 2130969779, 2130969780, 2130969781, 2130969782, 2130969783, 2130969787, 2130969788, 2130969789, 2130969822, 2130969823, 2130969824, 2130969829, 2130969830, 2130969831};
        group_120 = new int[]{2130969608, 2130969609, 2130969610};
        group_121 = new int[]{16843039, 2130968612, 2130968632, 2130968656, 2130968659, 2130968660, 2130968994, 2130969371, 2130969574, 2130969582};
        group_122 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969523};
        group_123 = new int[]{16842960, 2130968893};
        group_124 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        group_125 = new int[]{16843161};
        group_126 = new int[]{2130968954};
        group_127 = new int[]{16843044, 16843045, 16843074, 2130969594, 2130969615, 2130969662, 2130969663, 2130969665, 2130969776, 2130969777, 2130969778, 2130969821, 2130969833, 2130969834};
        // group_128's only value, 2130969848, is also the final entry of group_80 and of group_83.
        group_128 = new int[]{2130969848};
        group_129 = new int[]{16842754, 16842994, 16843087};
        // group_130 runs without gaps from 2130969666 to 2130969687, so for those 22 entries
        // position equals value minus 2130969666. After that, 2130969688 and 2130969691 are
        // absent. 2130969689 sits at position 22 rather than 23, and 2130969692 at position 24
        // rather than 26. Positions here therefore cannot be computed from values by subtraction.
        group_130 = new int[]{2130969666, 2130969667, 2130969668, 2130969669, 2130969670, 2130969671, 2130969672, 2130969673, 2130969674, 2130969675, 2130969676, 2130969677, 2130969678, 2130969679, 2130969680, 2130969681, 2130969682, 2130969683, 2130969684, 2130969685, 2130969686, 2130969687, 2130969689, 2130969690, 2130969692, 2130969693, 2130969694};
        group_131 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969095, 2130969105, 2130969699, 2130969754};
        group_132 = new int[]{2130969749};
        // group_133 is ascending, with seven eight-digit values followed by values rising from
        // 2130968705 to 2130969659. The seven small values occupy positions 0 to 6, and every
        // larger value sits at position 7 or later.
        group_133 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968925, 2130968926, 2130968927, 2130968928, 2130968929, 2130968930, 2130968933, 2130968934, 2130969000, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969012, 2130969013, 2130969014, 2130969015, 2130969016, 2130969017, 2130969019, 2130969020, 2130969025, 2130969130, 2130969131, 2130969132, 2130969133, 2130969139, 2130969140, 2130969141, 2130969142, 2130969476, 2130969477, 2130969478, 2130969479, 2130969480, 2130969516, 2130969517, 2130969518, 2130969525, 2130969526, 2130969527, 2130969574, 2130969582, 2130969624, 2130969625, 2130969626, 2130969627, 2130969628, 2130969629, 2130969630, 2130969657, 2130969658, 2130969659};
        group_134 = new int[]{16842804, 2130969008, 2130969009};
        group_135 = new int[]{16842927, 16843072, 2130968723, 2130968812, 2130968813, 2130968896, 2130968897, 2130968898, 2130968899, 2130968900, 2130968901, 2130969315, 2130969317, 2130969372, 2130969381, 2130969443, 2130969444, 2130969523, 2130969652, 2130969654, 2130969655, 2130969793, 2130969797, 2130969798, 2130969799, 2130969800, 2130969801, 2130969802, 2130969804, 2130969805};
        group_136 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968659, 2130969591};
        group_137 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969835};
        group_138 = new int[]{16842960, 2130968648, 2130968889, 2130968890, 2130968989, 2130969222, 2130969433, 2130969481, 2130969623, 2130969836, 2130969838};
        group_139 = new int[]{2130968893, 2130969548, 2130969549, 2130969550, 2130969551};
        group_140 = new int[]{16842752, 16842970, 2130969466, 2130969469, 2130969764};
        group_141 = new int[]{16842964, 2130968659, 2130968660};
        group_142 = new int[]{16842948};
        // group_143 is assigned last. Since the block completes before any other thread can read a
        // field, the order of assignments here does not affect callers. A new array can go
        // anywhere in the block as long as its field is assigned exactly once.
        group_143 = new int[]{16842960, 16842994, 16842995};
    }
}

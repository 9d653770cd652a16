/*
 * Holds two stateless static helpers for the editor's filters: a strict hexadecimal parser and the
 * fixed list of filter choices paired with their preview drawables.
 */
package com.ixlelor.artgoer.edit;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.Filter_Effect_Info;

import java.util.ArrayList;

public class FilterUtils {

    /**
     * Accepts only a lowercase 0x prefix followed by hex digits in either case; a null string
     * throws NullPointerException from startsWith.
     */
    public static int parseHex(String hex) {
        if (!hex.startsWith("0x")) {
            throw new NumberFormatException();
        }

        // "0x" alone skips the loop and returns 0.
        int result = 0;

        for (int i = 2; i < hex.length(); i++) {
            int c = 0;
            switch (hex.charAt(i)) {
                case '0':
                    c = 0;
                    break;
                case '1':
                    c = 1;
                    break;
                case '2':
                    c = 2;
                    break;
                case '3':
                    c = 3;
                    break;
                case '4':
                    c = 4;
                    break;
                case '5':
                    c = 5;
                    break;
                case '6':
                    c = 6;
                    break;
                case '7':
                    c = 7;
                    break;
                case '8':
                    c = 8;
                    break;
                case '9':
                    c = 9;
                    break;
                case 'A':
                case 'a':
                    c = 10;
                    break;
                case 'B':
                case 'b':
                    c = 11;
                    break;
                case 'C':
                case 'c':
                    c = 12;
                    break;
                case 'D':
                case 'd':
                    c = 13;
                    break;
                case 'E':
                case 'e':
                    c = 14;
                    break;
                case 'F':
                case 'f':
                    c = 15;
                    break;
                // Any other character, including whitespace, a sign or a second prefix, throws
                // NumberFormatException.
                default:
                    throw new NumberFormatException();
            }

            // Each digit shifts the value one hex place left: "0x1F" gives 1, then 1*16+15 = 31.
            // Int arithmetic wraps, so "0xFFFFFFFF" gives -1 and longer strings keep only the low
            // 32 bits.
            result = result * 16 + c;
        }

        return result;
    }

    /**
     * Builds a new list on each call, so callers may change it freely. Entry order matches the
     * drawable index: the first entry, with its own label, uses camerasdk_filter_0, then B1 to B11
     * use camerasdk_filter_1 to camerasdk_filter_11, twelve entries in all.
     */
    public static ArrayList<Filter_Effect_Info> getFilterEffects() {
        ArrayList<Filter_Effect_Info> filterEffect_infos = new ArrayList<Filter_Effect_Info>();
        Filter_Effect_Info effectInfo1 = new Filter_Effect_Info("原创", R.drawable.camerasdk_filter_0);
        filterEffect_infos.add(effectInfo1);
        Filter_Effect_Info effectInfo2 = new Filter_Effect_Info("B1", R.drawable.camerasdk_filter_1);
        filterEffect_infos.add(effectInfo2);
        Filter_Effect_Info effectInfo3 = new Filter_Effect_Info("B2", R.drawable.camerasdk_filter_2);
        filterEffect_infos.add(effectInfo3);
        Filter_Effect_Info effectInfo4 = new Filter_Effect_Info("B3", R.drawable.camerasdk_filter_3);
        filterEffect_infos.add(effectInfo4);
        Filter_Effect_Info effectInfo5 = new Filter_Effect_Info("B4", R.drawable.camerasdk_filter_4);
        filterEffect_infos.add(effectInfo5);
        Filter_Effect_Info effectInfo6 = new Filter_Effect_Info("B5", R.drawable.camerasdk_filter_5);
        filterEffect_infos.add(effectInfo6);
        Filter_Effect_Info effectInfo7 = new Filter_Effect_Info("B6", R.drawable.camerasdk_filter_6);
        filterEffect_infos.add(effectInfo7);
        Filter_Effect_Info effectInfo8 = new Filter_Effect_Info("B7", R.drawable.camerasdk_filter_7);
        filterEffect_infos.add(effectInfo8);
        Filter_Effect_Info effectInfo9 = new Filter_Effect_Info("B8", R.drawable.camerasdk_filter_8);
        filterEffect_infos.add(effectInfo9);
        Filter_Effect_Info effectInfo10 = new Filter_Effect_Info("B9", R.drawable.camerasdk_filter_9);
        filterEffect_infos.add(effectInfo10);
        Filter_Effect_Info effectInfo11 = new Filter_Effect_Info("B10", R.drawable.camerasdk_filter_10);
        filterEffect_infos.add(effectInfo11);
        Filter_Effect_Info effectInfo12 = new Filter_Effect_Info("B11", R.drawable.camerasdk_filter_11);
        filterEffect_infos.add(effectInfo12);

        return filterEffect_infos;
    }

}

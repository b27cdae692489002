/*
 * Maps relation codes 1 to 6, plus 0 as the catch-all, to Relation objects and display strings.
 * The String overload of createRelationByCode parses its input and defers to the int overload.
 * getRelationName turns a guardian's code and a child's sex code into the child's role name.
 */
package com.renteto.parents.x.student.utils;

import com.renteto.parents.x.student.ui.SexSelectorPopupWindow;
import com.renteto.parents.x.ui.mine.widget.adapter.Relation;

import java.util.ArrayList;
import java.util.List;

public class RelationFactory {
    /**
     * Builds a fresh list of seven entries in fixed order, with the catch-all code 0 last.
     */
    public static List<Relation> createRelations() {
        List<Relation> relations = new ArrayList<>();
        relations.add(new Relation("母亲", 1));
        relations.add(new Relation("父亲", 2));
        relations.add(new Relation("奶奶", 3));
        relations.add(new Relation("爷爷", 4));
        relations.add(new Relation("姥姥", 5));
        relations.add(new Relation("姥爷", 6));
        relations.add(new Relation("其他", 0));

        return relations;
    }

    public static Relation createRelationByCode(String code) {
        Relation relation = null;
        try {
            // A non-numeric string, or null, makes Integer.valueOf throw NumberFormatException,
            // which falls back to code 0. A numeric but unknown code such as "9" also ends at 0
            // through the int overload's default.
            relation = createRelationByCode(Integer.valueOf(code));
        } catch (NumberFormatException e) {
            relation = createRelationByCode(0);
        }
        return relation;
    }

    /**
     * Returns a new Relation on every call, never null.
     */
    public static Relation createRelationByCode(int code) {
        switch (code) {
            case 1:
                return new Relation("母亲", 1);
            case 2:
                return new Relation("父亲", 2);
            case 3:
                return new Relation("奶奶", 3);
            case 4:
                return new Relation("爷爷", 4);
            case 5:
                return new Relation("姥姥", 5);
            case 6:
                return new Relation("姥爷", 6);
            default:
                return new Relation("其他", 0);
        }
    }

    public static String getRelationName(int code, int sex) {
        String str = "其他";
        // Only Female's code 2 counts as female; 1, 3 or any other value gives the male form.
        boolean isFemal = sex == SexSelectorPopupWindow.Sex.Female.getCode();
        switch (code) {
            // Codes pair up as 1 and 2, 3 and 4, 5 and 6, and each pair gives the same names. For
            // example, code 3 with sex 2 gives "孙女".
            case 1:
                str = isFemal ? "女儿" : "儿子";
                break;
            case 2:
                str = isFemal ? "女儿" : "儿子";
                break;
            case 3:
                str = isFemal ? "孙女" : "孙子";
                break;
            case 4:
                str = isFemal ? "孙女" : "孙子";
                break;
            case 5:
                str = isFemal ? "外孙女" : "外孙";
                break;
            case 6:
                str = isFemal ? "外孙女" : "外孙";
                break;
            default:
                break;
        }
        return str;
    }

    /**
     * Same labels as createRelationByCode, returned as a bare string; unknown codes give "其他".
     */
    public static String getRelationShip(int relation) {
        String name = "其他";
        switch (relation) {
            case 1:
                name = "母亲";
                break;
            case 2:
                name = "父亲";
                break;
            case 3:
                name = "奶奶";
                break;
            case 4:
                name = "爷爷";
                break;
            case 5:
                name = "姥姥";
                break;
            case 6:
                name = "姥爷";
                break;
            default:
                break;
        }
        return name;
    }
}

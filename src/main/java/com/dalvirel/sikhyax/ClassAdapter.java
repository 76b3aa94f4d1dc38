package com.dalvirel.sikhyax;

import java.util.List;

/**
 * StudyAdapter under the name its callers use.
 */
public class ClassAdapter extends StudyAdapter {
    public ClassAdapter(List<ClassData> list) {
        super(list);
    }
}

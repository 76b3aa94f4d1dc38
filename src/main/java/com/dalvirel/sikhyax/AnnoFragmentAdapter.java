package com.dalvirel.sikhyax;

import java.util.List;

/**
 * AnnAdapter under the name its callers use.
 */
public class AnnoFragmentAdapter extends AnnAdapter {
    public AnnoFragmentAdapter(List<AnnData> list) {
        super(list);
    }
}

/*
 * Pairs a permission name with the string resource id of its rationale and a flag for whether it
 * was already asked. toPermissionArray flattens entries into the String[] that a permission
 * request takes.
 */
package access;

import java.util.Collection;

/**
 * One runtime permission the app asks for, with the string shown to explain it. requested is set
 * once the permission has been asked for, so it is not asked again.
 */
public final class PermissionEntry {
    public final String permission;
    public final int rationale;
    public boolean requested;

    public PermissionEntry(String permission, int rationale) {
        this.permission = permission;
        this.rationale = rationale;
    }

    /**
     * Fills the array in the collection's iteration order, so a list keeps its order; an empty
     * collection gives an empty array.
     */
    public static String[] toPermissionArray(Collection<PermissionEntry> entries) {
        String[] permissions = new String[entries.size()];
        int index = 0;
        for (PermissionEntry entry : entries) {
            permissions[index++] = entry.permission;
        }
        return permissions;
    }

    @Override
    public String toString() {
        return this.permission;
    }
}

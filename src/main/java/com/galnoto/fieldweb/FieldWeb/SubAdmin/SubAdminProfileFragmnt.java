package com.galnoto.fieldweb.FieldWeb.SubAdmin;

import com.galnoto.fieldweb.FieldWeb.Admin.ProfileFragmentNew;

/**
 * Profile screen for sub-admins (group 7); same arguments and screen as ProfileFragmentNew.
 */
public class SubAdminProfileFragmnt extends ProfileFragmentNew {
}

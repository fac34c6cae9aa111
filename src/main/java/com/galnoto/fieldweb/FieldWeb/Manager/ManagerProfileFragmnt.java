package com.galnoto.fieldweb.FieldWeb.Manager;

import com.galnoto.fieldweb.FieldWeb.Admin.ProfileFragmentNew;

/**
 * Profile screen for managers and zone heads (groups 3 and 4); same arguments and screen as
 * ProfileFragmentNew.
 */
public class ManagerProfileFragmnt extends ProfileFragmentNew {
}

package com.renteto.parents.x.im.event;

/**
 * The stored groups changed (a group was dissolved); the group list reloads them.
 */
public class RefreshGroupList {
}

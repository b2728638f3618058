/*
 * Declares LpsPackListScreenView, which extends PackListScreenView and adds no members of its own.
 */
package app.lps.evlelin.view

import app.task.packagelist.list.PackListScreenView

interface LpsPackListScreenView : PackListScreenView {}

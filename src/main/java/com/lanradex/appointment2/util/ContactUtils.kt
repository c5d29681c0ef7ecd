/*
 * Reads contacts from the Android contacts provider into Contact objects, each holding a display
 * name and its phone numbers. Both methods take a contact row, then run a second query on the
 * phone table filtered by that row's CONTACT_ID. Dashes and spaces are stripped from each number,
 * so "138-0000 1111" becomes "13800001111". Querying the provider needs the READ_CONTACTS
 * permission.
 */
package com.lanradex.appointment2.util

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import com.lanradex.appointment2.entity.Contact

object ContactUtils {

    fun getContacts(context: Context): List<Contact> {
        val contacts = ArrayList<Contact>()
        val contactsCursor = context.contentResolver.query(
                ContactsContract.Contacts.CONTENT_URI, null, null, null, null)
        // A null cursor yields an empty list, and one phone query runs per contact, so the cost
        // grows with the number of contacts.
        while (contactsCursor != null && contactsCursor.moveToNext()) {
            val contact = Contact()
            val id = contactsCursor.getString(contactsCursor.getColumnIndex(ContactsContract.Contacts._ID))
            val name = contactsCursor.getString(contactsCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
            // A null display name is stored as an empty string.
            contact.name = name ?: ""
            val phoneCursor = context.contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + id,
                    null, null)
            while (phoneCursor != null && phoneCursor.moveToNext()) {
                val phone = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                contact.phones.add(phone.replace("-", "").replace(" ", ""))
            }
            contacts.add(contact)
            phoneCursor?.close()
        }
        contactsCursor?.close()
        return contacts
    }

    fun getContactFromUri(context: Context, data: Uri): Contact? {
        var contact: Contact? = null
        val cursor = context.contentResolver.query(data, null, null, null, null)
        // Only the first row behind the uri is used, and a null or empty cursor returns null;
        // those rows must expose the _ID and DISPLAY_NAME columns.
        if (cursor != null && cursor.moveToFirst()) {
            contact = Contact()
            val id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
            val name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
            contact.name = name ?: ""
            val phoneCursor = context.contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + id,
                    null, null)
            while (phoneCursor != null && phoneCursor.moveToNext()) {
                val phone = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                contact.phones.add(phone.replace("-", "").replace(" ", ""))
            }
            phoneCursor?.close()
        }
        cursor?.close()
        return contact
    }
}
